/*
 * Loads promotion models and fills each with an H5 link and a poster, then reports the ready ones
 * through a Callback. queryCouponRequest runs on the shared executor, resets the static state,
 * fetches the history list and marks each model with a positive activityId as pending in
 * sStatusMap before handing it to generateH5Link. On success generateH5Link chains into
 * generatePoster; each stage that ends a model's work writes 0 or 1 for it and calls
 * notifyStatusCheckResult, which reports once no entry is pending. The callback therefore runs on
 * an executor thread, not inside the calling method.
 */
package com.ixlalix.didi;

import cn.telsanor.union.client.DunionClientFactory;
import cn.telsanor.union.client.UnionClient;
import cn.telsanor.union.models.DunionClientConfig;
import cn.telsanor.union.models.LinkData;
import cn.telsanor.union.models.LinkResponse;
import cn.telsanor.union.models.PosterData;
import cn.telsanor.union.models.PosterResponse;
import cn.telsanor.union.models.PromotionModel;
import cn.telsanor.union.models.QueryData;
import cn.telsanor.union.models.QueryResponse;
import cn.telsanor.union.models.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class ApiRequest {

    /**
     * Parsed with Long.parseLong on every link request, so it must stay a decimal number within
     * long range or that task throws NumberFormatException.
     */
    private static final String PROMOTION_ID = "6800000000";
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String ACCESS_KEY = "YOUR_ACCESS_KEY";

    // 状态：-1 处理中，0 失败，1 成功
    private static Map<String, Integer> sStatusMap = new ConcurrentHashMap<>();

    /**
     * Models taking part in the current query, in the order the history query returned them; being
     * copy-on-write, iteration in notifyStatusCheckResult works on a snapshot even while another
     * thread adds or clears.
     */
    private static List<PromotionModel> sPromotionModelList = new CopyOnWriteArrayList<>();

    /**
     * Set once the callback has been called for the current query, which stages settling at the
     * same time would otherwise each do.
     */
    private static boolean sNotified;

    /**
     * Created lazily by getExecutorService when null; assigning an executor before the first
     * request makes every stage run on it instead.
     */
    public static ExecutorService sExecutorService;

    public static OkHttpClient sClient;

    /**
     * Outcomes are delivered from executor threads, so an implementation that touches views must
     * post back to the main thread itself.
     */
    public interface Callback {
        void onSuccess(List<PromotionModel> promotionModelList);

        void onFail();
    }

    public static void queryCouponRequest(final Callback callback) {
        getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                // Resets what an earlier query left behind, so its statuses and models cannot
                // appear in this report.
                sStatusMap.clear();
                sPromotionModelList.clear();
                sNotified = false;
                DunionClientConfig config = new DunionClientConfig.Builder()
                        .appKey(APP_KEY)
                        .accessKey(ACCESS_KEY)
                        .timeout(3000)
                        .build();
                DunionClientFactory factory = DunionClientFactory.build(config);
                UnionClient client = factory.getUnionClient();
                // The Result is returned directly, so this task waits here for the history
                // response before going on.
                Result<QueryResponse> responseResult = client.promotionHistoryQuery(0);
                if (responseResult.isSuccess()) {
                    QueryResponse model = responseResult.getModel();
                    // Each level of the response may be null; any missing level, or an empty list,
                    // ends in onFail below.
                    QueryData data = model == null ? null : model.data;
                    List<PromotionModel> list = data == null ? null : data.getList();
                    if (list != null && !list.isEmpty()) {
                        for (PromotionModel promotionModel : list) {
                            if (promotionModel == null) {
                                continue;
                            }
                            // Only models with a positive activityId take part; each becomes a
                            // pending (-1) entry keyed by the id's decimal string, and models with
                            // the same id share one entry.
                            if (promotionModel.activityId > 0) {
                                sStatusMap.put(String.valueOf(promotionModel.activityId), -1);
                                sPromotionModelList.add(promotionModel);
                            }
                        }
                        // Example: a list whose models have activityId 0 and -5 registers nothing,
                        // so the query fails at once without starting any link task.
                        if (sPromotionModelList.isEmpty()) {
                            sStatusMap.clear();
                            callback.onFail();
                            return;
                        }

                        // Every pending entry exists before the first link task starts; otherwise
                        // a model that finished early could find nothing pending and report while
                        // others were not yet registered.
                        for (PromotionModel promotionModel : sPromotionModelList) {
                            generateH5Link(promotionModel, callback);
                        }
                    } else {
                        callback.onFail();
                    }
                } else {
                    callback.onFail();
                }
            }
        });
    }

    private static void generateH5Link(final PromotionModel model, final Callback callback) {
        // Each model's link is requested in its own task, so the link requests for all models run
        // in parallel.
        getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                DunionClientConfig config = new DunionClientConfig.Builder()
                        .appKey(APP_KEY)
                        .accessKey(ACCESS_KEY)
                        .timeout(3000)
                        .build();
                DunionClientFactory factory = DunionClientFactory.build(config);
                UnionClient client = factory.getUnionClient();
                Result<LinkResponse> linkResponseResult = client.generateH5Link(model.activityId, Long.parseLong(PROMOTION_ID), model.sourceId, 0);
                if (linkResponseResult.isSuccess()) {
                    LinkResponse linkResponse = linkResponseResult.getModel();
                    LinkData data = linkResponse == null ? null : linkResponse.data;
                    // A successful result that carries no link data counts as a failure for this
                    // model.
                    if (data == null) {
                        sStatusMap.put(String.valueOf(model.activityId), 0);
                        notifyStatusCheckResult(callback);
                    } else {
                        // The status stays pending here; only the poster stage settles it, so no
                        // report is attempted yet.
                        model.setLinkData(data);
                        generatePoster(model, callback);
                    }
                } else {
                    sStatusMap.put(String.valueOf(model.activityId), 0);
                    notifyStatusCheckResult(callback);
                }
            }
        });
    }

    /**
     * Reports nothing while any status is negative. Otherwise onSuccess gets the models with
     * status 1, in list order, and onFail is called if there are none. Only the first stage to
     * find every status settled reports.
     */
    private static synchronized void notifyStatusCheckResult(Callback callback) {
        // The method is synchronized on the class, so for stages finishing together the settled
        // check and the sNotified change happen as one step; null statuses count as settled.
        boolean checked = true;
        // 仍有处理中的活动时不回调
        Set<Map.Entry<String, Integer>> entries = sStatusMap.entrySet();
        for (Map.Entry<String, Integer> statusEntry : entries) {
            Integer status = statusEntry.getValue();
            if (status != null && status < 0) {
                checked = false;
                break;
            }
        }
        if (checked && !sNotified) {
            sNotified = true;
            if (sPromotionModelList.isEmpty()) {
                callback.onFail();
                return;
            }
            List<PromotionModel> list = new ArrayList<>();
            for (PromotionModel promotionModel : sPromotionModelList) {
                if (promotionModel == null) {
                    continue;
                }
                // Example: models A, B and C with statuses 1, 0 and 1 give onSuccess with [A, C].
                Integer status = sStatusMap.get(String.valueOf(promotionModel.activityId));
                if (status != null && status > 0) {
                    list.add(promotionModel);
                }
            }
            if (list.isEmpty()) {
                callback.onFail();
            } else {
                callback.onSuccess(list);
            }
        }
    }

    public static void generatePoster(final PromotionModel model, final Callback callback) {
        getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                DunionClientConfig config = new DunionClientConfig.Builder()
                        .appKey(APP_KEY)
                        .accessKey(ACCESS_KEY)
                        .timeout(3000)
                        .build();
                DunionClientFactory factory = DunionClientFactory.build(config);
                UnionClient client = factory.getUnionClient();
                // Like the other stages, this call returns its Result directly within the task.
                Result<PosterResponse> responseResult = client.generatePoster(model.getDsi(), model.getSourceId(), 0);
                if (responseResult.isSuccess()) {
                    PosterResponse response = responseResult.getModel();
                    PosterData data = response == null ? null : response.data;
                    if (data != null) {
                        model.setPosterData(data);
                        // Status 1 is written only here, so a model is reported only after both
                        // its link and its poster succeeded.
                        sStatusMap.put(String.valueOf(model.activityId), 1);
                    } else {
                        sStatusMap.put(String.valueOf(model.activityId), 0);
                    }
                    // The status is written before the check, so this stage's own model already
                    // counts as settled.
                    notifyStatusCheckResult(callback);
                } else {
                    sStatusMap.put(String.valueOf(model.activityId), 0);
                    notifyStatusCheckResult(callback);
                }
            }
        });
    }

    public static ExecutorService getExecutorService() {
        // Executors.newCachedThreadPool starts a thread when none is idle and reuses idle ones, so
        // stage tasks do not wait in a queue.
        if (sExecutorService == null) {
            sExecutorService = Executors.newCachedThreadPool();
        }
        return sExecutorService;
    }

}
