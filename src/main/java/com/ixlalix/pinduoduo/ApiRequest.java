/*
 * Calls a promotion service through one shared PopClient on a cached thread pool and opens any
 * returned links on the main thread. queryCouponRequest fetches a page of recommended goods and
 * reports to Callback on the worker thread. sendGetReferralLinkRequest first runs
 * queryMemberAuthority. If PID is bound, it generates a goods promotion link and hands its schema
 * and web URLs to deepLinkApp. If PID is not bound, or the check throws, generateRpPromUrl
 * requests another URL and opens it when one comes back. deepLinkApp tries one URL, falls back to
 * the other, and otherwise shows a failure toast.
 */
package com.ixlalix.pinduoduo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dratalix.pop.sdk.http.PopBaseHttpResponse;
import com.dratalix.pop.sdk.http.PopClient;
import com.dratalix.pop.sdk.http.PopHttpClient;
import com.dratalix.pop.sdk.http.api.pop.request.PddDdkGoodsPromotionUrlGenerateRequest;
import com.dratalix.pop.sdk.http.api.pop.request.PddDdkGoodsRecommendGetRequest;
import com.dratalix.pop.sdk.http.api.pop.request.PddDdkMemberAuthorityQueryRequest;
import com.dratalix.pop.sdk.http.api.pop.request.PddDdkRpPromUrlGenerateRequest;
import com.dratalix.pop.sdk.http.api.pop.response.PddDdkGoodsPromotionUrlGenerateResponse;
import com.dratalix.pop.sdk.http.api.pop.response.PddDdkGoodsRecommendGetResponse;
import com.dratalix.pop.sdk.http.api.pop.response.PddDdkMemberAuthorityQueryResponse;
import com.dratalix.pop.sdk.http.api.pop.response.PddDdkRpPromUrlGenerateResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiRequest {

    private static final String PID = "YOUR_PID";
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    /**
     * Bound to the main looper, so deepLinkApp starts activities and shows toasts on the UI
     * thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One client shared by every task; its syncInvoke calls run only inside executor tasks, never
     * on the caller's thread.
     */
    private static final PopClient client = new PopHttpClient(CLIENT_ID, CLIENT_SECRET);

    /**
     * Created lazily by getExecutorService on first use.
     */
    private static ExecutorService sExecutorService;

    /**
     * Returns at once; the request runs on the pool, and both callback methods are called on that
     * worker thread, not the main thread.
     */
    public static void queryCouponRequest(Context context, int pageNo, int pageSize, Callback callback) {
        getExecutorService()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PddDdkGoodsRecommendGetRequest request = new PddDdkGoodsRecommendGetRequest();
                            request.setPid(PID);
                            int channelType = 5;
                            request.setChannelType(channelType);
                            request.setLimit(pageSize);
                            // The offset is the first item's position: pageNo 2, pageSize 20 gives 40.
                            int offset = pageNo * pageSize;
                            request.setOffset(offset);

                            // Blocks this worker thread until the service answers.
                            PddDdkGoodsRecommendGetResponse response = client.syncInvoke(request);

                            PddDdkGoodsRecommendGetResponse.GoodsBasicDetailResponse goodsBasicDetailResponse =
                                    null;
                            if (response != null) {
                                goodsBasicDetailResponse = response.getGoodsBasicDetailResponse();
                            }
                            List<PddDdkGoodsRecommendGetResponse.GoodsBasicDetailResponseListItem> list = null;
                            if (goodsBasicDetailResponse != null) {
                                list = goodsBasicDetailResponse.getList();
                            }
                            // An empty or missing list goes to onFail, so a page past the last
                            // item reports failure rather than an empty success.
                            if (list != null && !list.isEmpty()) {
                                if (callback != null) {
                                    callback.onSuccess(list);
                                }
                            } else {
                                // Defaults used when there is no response or it carries no
                                // ErrorResponse.
                                String code = "-1";
                                String message = "error";
                                if (response != null) {
                                    PopBaseHttpResponse.ErrorResponse errorResponse = response.getErrorResponse();
                                    if (errorResponse != null) {
                                        // The numeric error code is turned into a string to match
                                        // Callback's String code.
                                        code = String.valueOf(errorResponse.getErrorCode());
                                        message = errorResponse.getErrorMsg();
                                    }
                                }
                                if (callback != null) {
                                    callback.onFail(code, message);
                                }
                            }
                        } catch (Exception e) {
                            if (callback != null) {
                                callback.onFail("-2", e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Both methods are called on a worker thread of the shared pool.
     */
    public interface Callback {

        void onSuccess(List<PddDdkGoodsRecommendGetResponse.GoodsBasicDetailResponseListItem> list);

        void onFail(String code, String message);
    }

    /**
     * Runs on the pool and calls the listener on that worker thread. When PID is not bound, it
     * follows onFail with generateRpPromUrl.
     */
    private static void queryMemberAuthority(Context context, AuthorityListener listener) {
        getExecutorService()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            /*
                              查询PID是否已备案，未备案的PID需先完成备案，才可正常跳转.
                             */
                            PddDdkMemberAuthorityQueryRequest request = new PddDdkMemberAuthorityQueryRequest();
                            request.setPid(PID);
                            PddDdkMemberAuthorityQueryResponse response = client.syncInvoke(request);

                            boolean isAuthority = false;
                            if (response != null) {
                                PddDdkMemberAuthorityQueryResponse.AuthorityQueryResponse authorityQueryResponse =
                                        response.getAuthorityQueryResponse();
                                if (authorityQueryResponse != null) {
                                    // Only a bind value of 1 counts as bound; 0, any other value,
                                    // a null response or a null inner response all go to the
                                    // not-bound branch.
                                    isAuthority = authorityQueryResponse.getBind() == 1;
                                }
                            }
                            if (isAuthority) {
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            } else {
                                if (listener != null) {
                                    listener.onFail();
                                }
                                // Not bound: after notifying the listener, it asks for a fallback
                                // URL, which runs as a separate pool task.
                                generateRpPromUrl(context, listener);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                listener.onFail();
                            }
                            // A failed authority query is handled like an unbound PID.
                            generateRpPromUrl(context, listener);
                        }
                    }
                });
    }

    /**
     * Submits another pool task that asks for a URL for PID and opens the first one returned. When
     * the response is empty, nothing is shown.
     */
    private static void generateRpPromUrl(Context context, AuthorityListener listener) {
        getExecutorService()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PddDdkRpPromUrlGenerateRequest request = new PddDdkRpPromUrlGenerateRequest();
                            int channelType = 10;
                            request.setChannelType(channelType);
                            List<String> pIds = new ArrayList<>();
                            pIds.add(PID);
                            request.setPIdList(pIds);
                            PddDdkRpPromUrlGenerateResponse response = client.syncInvoke(request);

                            String mobileUrl = null;
                            String mobileShortUrl = null;

                            if (response != null) {
                                PddDdkRpPromUrlGenerateResponse.RpPromotionUrlGenerateResponse rpPromotionUrlGenerateResponse =
                                        response.getRpPromotionUrlGenerateResponse();
                                if (rpPromotionUrlGenerateResponse != null) {
                                    List<PddDdkRpPromUrlGenerateResponse.RpPromotionUrlGenerateResponseUrlListItem> list =
                                            rpPromotionUrlGenerateResponse.getUrlList();
                                    if (list != null && !list.isEmpty()) {
                                        // Only the first list entry is used; any others are
                                        // ignored.
                                        PddDdkRpPromUrlGenerateResponse.RpPromotionUrlGenerateResponseUrlListItem item = list.get(0);
                                        if (item != null) {
                                            mobileUrl = item.getMobileUrl();
                                            mobileShortUrl = item.getMobileShortUrl();
                                        }
                                    }
                                }
                            }
                            // Opens when either URL is present; mobileUrl is tried first and
                            // mobileShortUrl is the fallback. When both are empty, nothing is
                            // posted, so no toast appears.
                            if (!TextUtils.isEmpty(mobileUrl) || !TextUtils.isEmpty(mobileShortUrl)) {
                                deepLinkApp(context, mobileUrl, mobileShortUrl);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    /**
     * Called from a pool thread by queryMemberAuthority.
     */
    public interface AuthorityListener {

        void onSuccess();

        void onFail();
    }

    /**
     * pdd.ddk.goods.promotion.url.generate 多多进宝商品推广链接生成
     */
    public static void sendGetReferralLinkRequest(Context context, String searchId, String skuSign) {

        // onSuccess runs on the pool thread of queryMemberAuthority, so the blocking syncInvoke
        // below stays off the main thread.
        queryMemberAuthority(context, new AuthorityListener() {
            @Override
            public void onSuccess() {
                try {
                    Log.e("xxx", "备案成功...");

                    PddDdkGoodsPromotionUrlGenerateRequest request = new PddDdkGoodsPromotionUrlGenerateRequest();
                    request.setPId(PID);
                    request.setSearchId(searchId);
                    // List.of rejects null, so a null skuSign throws here and the catch below
                    // shows the failure toast.
                    request.setGoodsSignList(List.of(skuSign));

                    PddDdkGoodsPromotionUrlGenerateResponse response = client.syncInvoke(request);

                    String mobileUrl = null;
                    String schemaUrl = null;
                    if (response != null) {
                        PddDdkGoodsPromotionUrlGenerateResponse.GoodsPromotionUrlGenerateResponse goodsPromotionUrlGenerateResponse =
                                response.getGoodsPromotionUrlGenerateResponse();
                        if (goodsPromotionUrlGenerateResponse != null) {
                            List<PddDdkGoodsPromotionUrlGenerateResponse.GoodsPromotionUrlGenerateResponseGoodsPromotionUrlListItem> list =
                                    goodsPromotionUrlGenerateResponse.getGoodsPromotionUrlList();

                            if (list != null && !list.isEmpty()) {
                                PddDdkGoodsPromotionUrlGenerateResponse.GoodsPromotionUrlGenerateResponseGoodsPromotionUrlListItem item = list.get(0);
                                if (item != null) {
                                    mobileUrl = item.getUrl();
                                    schemaUrl = item.getTzSchemaUrl();
                                }
                            }
                        }
                    }

                    // The schema URL is tried as the deep link first and the web URL is the
                    // fallback; when both are null, the failure toast shows.
                    deepLinkApp(context, schemaUrl, mobileUrl);
                } catch (Exception e) {
                    // Both null makes deepLinkApp show the failure toast.
                    deepLinkApp(context, null, null);
                }
            }

            @Override
            public void onFail() {
                // Only logs here; queryMemberAuthority then goes on to generateRpPromUrl on its
                // own.
                Log.e("xxx", "未备案...");
            }
        });

    }

    /**
     * Tries deepLink first and falls back to webviewUrl if launching it throws.
     */
    private static void deepLinkApp(Context context, String deepLink, String webviewUrl) {
        // Posting moves the launch to the main thread, since callers reach here from pool threads.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Both empty: show the toast and skip any launch attempt.
                if (TextUtils.isEmpty(deepLink) && TextUtils.isEmpty(webviewUrl)) {
                    // The application context is used so the toast does not depend on an Activity.
                    Toast.makeText(context.getApplicationContext(), "跳转失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // Uri.parse throws on a null deepLink, and startActivity throws when nothing
                    // handles the URI; either case reaches the web-URL fallback. For example, a
                    // null deepLink with a non-empty webviewUrl opens the web URL.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (!(context instanceof Activity)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } catch (Exception e) {

                    // When this second launch fails too, the failure toast shows.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webviewUrl));
                        if (!(context instanceof Activity)) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    } catch (Exception webviewFailure) {
                        Toast.makeText(context.getApplicationContext(), "跳转失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * A cached pool creates threads as tasks arrive and reuses idle ones, so the nested
     * submissions from queryMemberAuthority do not wait on each other.
     */
    public static ExecutorService getExecutorService() {
        if (sExecutorService == null) {
            sExecutorService = Executors.newCachedThreadPool();
        }
        return sExecutorService;
    }
}
