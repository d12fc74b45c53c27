/*
 * Fetches version information through AppModel and passes it to the view as a VersionEntity, with
 * the request bound to the activity's DESTROY event. A failed API call and a failure to parse the
 * reply both reach the view as onFail, so the caller hears back on both success and failure paths.
 */
package com.seldatix.eilearn.presenter;

import android.util.Log;

import com.seldatix.common.base.IBasePresenter;
import com.seldatix.common.base.IBaseView;
import com.seldatix.common.bean.ResponseBean;
import com.seldatix.common.exception.ApiException;
import com.seldatix.common.rx.AbSubscriber;
import com.seldatix.common.uitls.GsonUtils;
import com.seldatix.eilearn.entity.VersionEntity;
import com.seldatix.eilearn.model.AppModel;
import com.trello.rxlifecycle3.android.ActivityEvent;

public class SplashPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public SplashPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    public void getVersion() {
        appModel.getVersion().
                compose(view.bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        try {
                            // The untyped data field is serialized and parsed again to turn it
                            // into a VersionEntity; the JSON is also logged.
                            String response = GsonUtils.getInstance().toJson(responseBean.data);
                            Log.e("tom-->", response);
                            VersionEntity versionEntity = GsonUtils.getInstance().fromJson(response, VersionEntity.class);
                            view.setVersionSuccess(versionEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Unlike the profile request in MainPresenter, a parse error here is
                            // reported to the view.
                            view.onFail();
                        }
                    }

                    @Override
                    public void onFail(ApiException exception) {
                        view.onFail();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public interface View extends IBaseView {

        void setVersionSuccess(VersionEntity versionEntity);

        void onFail();

    }

}
