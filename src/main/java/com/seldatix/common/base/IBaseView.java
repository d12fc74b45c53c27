/*
 * Lists what a presenter may call on its screen: tying a request to the screen's lifecycle,
 * showing a short message and ending the progress display.
 */
package com.seldatix.common.base;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;

/**
 * What a presenter asks of its screen.
 */
public interface IBaseView {

    /**
     * Ends a request's stream when the screen reaches the event.
     */
    <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event);

    void toast(String text);

    void hideProgress();
}
