package com.seldatix.common.base;

/**
 * A presenter; it is made by BaseActivity with its view.
 */
public interface IBasePresenter {
}
