package com.seldatix.common.rx;

import com.seldatix.common.exception.ApiException;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Hands each answer to OnSuccess and any error, as an ApiException, to OnFail.
 */
public abstract class AbSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        OnSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        OnFail(e instanceof ApiException ? (ApiException) e : new ApiException(-1, e.getMessage()));
    }

    @Override
    public void onComplete() {
        OnCompleted();
    }

    public abstract void OnSuccess(T t);

    public abstract void OnFail(ApiException exception);

    public abstract void OnCompleted();
}
