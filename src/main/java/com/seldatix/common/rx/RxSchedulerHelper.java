/*
 * Supplies the transformers a request stream is composed with: one moves the work to io and the
 * results to the main thread, the other turns an answer whose code is not 200 into an error.
 */
package com.seldatix.common.rx;

import com.seldatix.common.bean.ResponseBean;
import com.seldatix.common.exception.ApiException;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulerHelper {

    public static final int SUCCESS = 200;

    /**
     * Works on the io scheduler and answers on the main thread.
     */
    public static <T> FlowableTransformer<T, T> io_main() {
        // subscribeOn puts the request itself on io; observeOn delivers to the subscriber on the
        // main thread, where views may be touched.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * An answer whose code is not SUCCESS becomes an ApiException with its code and msg.
     */
    public static FlowableTransformer<ResponseBean, ResponseBean> handleResultErr() {
        // flatMap lets one answer become an error signal: code 200 passes on unchanged, while code
        // 401 with msg "x" ends the stream with ApiException(401, "x"), which AbSubscriber hands
        // to onFail as it is.
        return upstream -> upstream.flatMap(bean -> bean.code == SUCCESS
                ? Flowable.just(bean) : Flowable.<ResponseBean>error(new ApiException(bean.code, bean.msg)));
    }
}
