/*
 * Loads the signed-in user's profile and uploads chat images or videos through AppModel, then
 * reports the results through the nested View callbacks. Both requests are bound to the view's
 * activity with bindUntilEvent(DESTROY), so their callbacks stop once that activity is destroyed.
 * The stored user token connects the two paths of getUserInfo: an empty token skips the request,
 * and a failed request clears the token.
 */
package com.seldatix.eilearn.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.seldatix.common.base.IBasePresenter;
import com.seldatix.common.base.IBaseView;
import com.seldatix.common.bean.ResponseBean;
import com.seldatix.common.exception.ApiException;
import com.seldatix.common.rx.AbSubscriber;
import com.seldatix.common.uitls.GsonUtils;
import com.seldatix.common.uitls.SharedPreferencesHelper;
import com.seldatix.eilearn.entity.SendChatMessage;
import com.seldatix.eilearn.entity.UserInfoEntity;
import com.seldatix.eilearn.model.AppModel;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.json.JSONObject;

public class MainPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public MainPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }


    /**
     * When no token is stored, this returns without a request and without any callback to the
     * view; otherwise it fetches the profile and passes it to setUserInfoEntity.
     */
    public void getUserInfo() {

        String token = SharedPreferencesHelper.getInstance().getString("user_token", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }

        appModel.getUserInfo().
                compose(view.bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        try {
                            // The untyped data field is serialized and parsed again to turn it
                            // into a UserInfoEntity; a parse failure is only printed, and the view
                            // hears nothing.
                            String response = GsonUtils.getInstance().toJson(responseBean.data);
                            UserInfoEntity userInfoEntity = GsonUtils.getInstance().fromJson(response, UserInfoEntity.class);
                            view.setUserInfoEntity(userInfoEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(ApiException exception) {
                        // Clearing the token makes later getUserInfo calls return early until a
                        // new token is saved.
                        SharedPreferencesHelper.getInstance().put("user_token", "");
                        view.onFail();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * Uploads the file at imageFileDir, fills in sendChatMessage in place and passes that same
     * instance to uploadSuccess; only the types image and video produce a callback, and any other
     * selectFileType ends silently.
     */
    public void uploadImage(SendChatMessage sendChatMessage, String imageFileDir) {
        appModel.uploadPic(imageFileDir).
                compose(view.bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        try {
                            // The whole response is turned into JSON, not just its data field, so
                            // url and coverUrl are read from its top level; a missing url throws
                            // JSONException and ends in hideProgress.
                            JSONObject obj = new JSONObject(GsonUtils.getInstance().toJson(responseBean));

                            if (TextUtils.equals(sendChatMessage.selectFileType, "image")) {
                                sendChatMessage.content = obj.getString("url");
                                view.uploadSuccess(sendChatMessage);
                            } else if (TextUtils.equals(sendChatMessage.selectFileType, "video")) {
                                sendChatMessage.content = obj.getString("url");
                                if (obj.has("coverUrl")) {
                                    sendChatMessage.previewUrl = obj.getString("coverUrl");
                                }
                                view.uploadSuccess(sendChatMessage);
                            }

                            Log.e("response-->", GsonUtils.getInstance().toJson(sendChatMessage));

                        } catch (Exception e) {
                            e.printStackTrace();
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onFail(ApiException exception) {
                        // String.valueOf turns a null message into the text null.
                        view.toast(String.valueOf(exception.getMsg()));
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * Callbacks the hosting screen implements; only getUserInfo uses onFail.
     */
    public interface View extends IBaseView {

        void setUserInfoEntity(UserInfoEntity userInfoEntity);

        void onFail();

        void uploadSuccess(SendChatMessage sendChatMessage);
    }

}
