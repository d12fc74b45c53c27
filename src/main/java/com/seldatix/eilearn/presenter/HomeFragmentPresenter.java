/*
 * Presenter that only holds its fragment view; it sends no requests, and its View contract adds no
 * callbacks.
 */
package com.seldatix.eilearn.presenter;

import com.seldatix.common.base.IBaseFragmentView;
import com.seldatix.common.base.IBasePresenter;

public class HomeFragmentPresenter implements IBasePresenter {

    View view;

    public HomeFragmentPresenter(View view) {
        this.view = view;
    }

    public interface View extends IBaseFragmentView {

    }

}
