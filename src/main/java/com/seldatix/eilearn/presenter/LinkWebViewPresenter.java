/*
 * Presenter that keeps its view and builds an AppModel when constructed, but makes no model calls;
 * its View contract declares no methods.
 */
package com.seldatix.eilearn.presenter;

import com.seldatix.common.base.IBasePresenter;
import com.seldatix.common.base.IBaseView;
import com.seldatix.eilearn.model.AppModel;

public class LinkWebViewPresenter implements IBasePresenter {

    View view;
    AppModel appModel;

    public LinkWebViewPresenter(View view) {
        this.view = view;
        appModel = new AppModel();
    }

    public interface View extends IBaseView {

    }

}
