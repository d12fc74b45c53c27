/*
 * Adapts RxJava's subscriber callbacks to three abstract ones, so code that makes a request only
 * ever sees an ApiException on failure.
 */
package com.seldatix.common.rx;

import com.seldatix.common.exception.ApiException;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Hands each answer to onSuccess and any error, as an ApiException, to onFail.
 */
public abstract class AbSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Any other throwable, such as a timeout, becomes code -1 with its own message, which may
        // be null; onCompleted never follows an error.
        onFail(e instanceof ApiException ? (ApiException) e : new ApiException(-1, e.getMessage()));
    }

    @Override
    public void onComplete() {
        onCompleted();
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(ApiException exception);

    public abstract void onCompleted();
}
