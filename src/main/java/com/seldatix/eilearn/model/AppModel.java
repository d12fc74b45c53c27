/*
 * Builds the app's network calls as Flowables over the shared Retrofit service, with each URL
 * formed from ConstantValues.getBaseUrl plus a fixed path. getVersion, getUserInfo and uploadPic
 * each pass through RxSchedulerHelper's io_main and handleResultErr transformers, so subscribers
 * see results after that shared threading and error handling. uploadPic sends one file, together
 * with session and device fields, as a multipart request.
 */
package com.seldatix.eilearn.model;

import com.seldatix.common.bean.ResponseBean;
import com.seldatix.common.rx.RxSchedulerHelper;
import com.seldatix.common.uitls.SharedPreferencesHelper;
import com.seldatix.eilearn.MApplication;
import com.seldatix.eilearn.config.ConstantValues;
import com.seldatix.eilearn.utils.SystemUtils;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppModel {
    public Flowable<ResponseBean> getVersion() {
        return RetrofitManager.getSingleton().getApiService()
                .sendGet(ConstantValues.getBaseUrl(2) + "/game/index/initAd")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> getBanner() {
        return null;
    }

    public Flowable<ResponseBean> getUserInfo() {
        return RetrofitManager.getSingleton().getApiService()
                .sendPost(ConstantValues.getBaseUrl(1) + "/chat/user/getUserInfo")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> uploadPic(String filePath) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("filetype", "");
        paraMap.put("app", "");
        // Picks the server folder by a case-sensitive extension check: "a.mp4" goes to video,
        // while "a.MP4" or "a.jpg" go to images.
        if (filePath.endsWith(".mp4")) {
            paraMap.put("dir", "video");
        } else {
            paraMap.put("dir", "images");
        }

        // The token comes from the shared-preferences key user_token and is sent with the device
        // type, app version name and device id.
        paraMap.put("token", SharedPreferencesHelper.getInstance().getString("user_token"));
        paraMap.put("device_type", "android");
        paraMap.put("version", SystemUtils.getVersionName(MApplication.getInstance()));
        paraMap.put("device_id", MApplication.sDeviceId);

        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), new File(filePath));
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", new File(filePath).getName(), requestFile);

        return RetrofitManager.getSingleton().getApiService()
                .uploadMultiImgs(ConstantValues.getBaseUrl(2) + "/game/index/newupload", paraMap, filePart)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
}
