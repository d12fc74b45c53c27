/*
 * Adapts Retrofit callbacks for DataResponse-wrapped bodies into two outcomes, onSuccess with the
 * data or onFailure with a code and message. onResponse and onFailure from Retrofit sort the
 * result and call notifySuccess or notifyFail, which post to a Handler bound to the main looper.
 * Subclasses therefore always receive results on the main thread.
 */
package com.ixlalix.oil.http;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ixlalix.oil.model.DataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class DataCallBack<T> implements Callback<DataResponse<T>> {

    private final Handler mHandler;

    public DataCallBack() {
        // Created when the callback object is constructed; main-looper posting works from any
        // thread that builds it.
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onResponse(@NonNull Call<DataResponse<T>> call, @NonNull Response<DataResponse<T>> response) {
        int resultCode = response.code();
        // Only HTTP 200 reads the body; any other status reports the HTTP code and status message,
        // for example 404 with its reason phrase.
        if (resultCode == 200) {
            DataResponse<T> result = response.body();
            if (result == null) {
                // An empty HTTP 200 body is reported with code -1.
                notifyFail(-1, "result is null");
            } else if (result.isSuccess()) {
                // Business success, meaning DataResponse code 200; data may still be null and is
                // passed through as is.
                notifySuccess(result.data);
            } else {
                // HTTP succeeded but the envelope reports an error, so its own code and msg are
                // forwarded.
                notifyFail(result.code, result.msg);
            }
        } else {
            notifyFail(resultCode, response.message());
        }
    }

    @Override
    public void onFailure(@NonNull Call<DataResponse<T>> call, @NonNull Throwable t) {
        // Network or conversion failures have no server code, so -1 is used with the throwable's
        // message, which may be null.
        notifyFail(-1, t.getMessage());
    }

    public void notifySuccess(final T data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread because the handler uses the main looper.
                onSuccess(data);
            }
        });
    }

    public void notifyFail(final int code, final String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(code, message);
            }
        });
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(int code, String message);

}
