/*
 * Shows recommended items in a list that reloads on pull-down and pages on pull-up. onCreate wires
 * the adapter, the row button handler and the refresh listener, then loads page 1. getData sends
 * one request per page and posts the reply to the main thread. There, page 1 replaces the rows and
 * later pages are appended. currentPage records the last page that loaded, so load-more asks for
 * the one after it; a failed request leaves it unchanged, so the next pull retries the same page.
 */
package com.ixlalix.taobao.recycler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixlalix.library.activity.BaseViewBindingActivity;
import com.ixlalix.library.adapter.SimpleRecyclerBindingAdapterListener;
import com.ixlalix.taobao.databinding.LayoutYqzTaobaoRecyclerItemViewBinding;
import com.ixlalix.taobao.databinding.LayoutYqzTaobaoRecyclerViewBinding;
import com.ixlalix.taobao.http.ApiRequests;
import com.ixlalix.taobao.model.Sku;
import com.ixlalix.taobao.model.SkuListResponse;
import com.ixlalix.taobao.model.param.SkuListParam;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SkuListActivity extends BaseViewBindingActivity<LayoutYqzTaobaoRecyclerViewBinding> {

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
     * Context such as an application; an Activity caller keeps the screen in its own task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SkuListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("淘宝");

        // The adapter starts with no data; rows appear once the first reply calls setData.
        skuListAdapter = new SkuListAdapter(this, null);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(skuListAdapter);
        // Only taps whose targetId equals the promote button's id act; the adapter registers that
        // button for each row.
        skuListAdapter.setBindingAdapterListener(new SimpleRecyclerBindingAdapterListener<LayoutYqzTaobaoRecyclerItemViewBinding>() {
            @Override
            public void onClickEvent(int position, int targetId, LayoutYqzTaobaoRecyclerItemViewBinding viewBinding) {
                super.onClickEvent(position, targetId, viewBinding);
                Sku sku = viewBinding.getSku();
                if (targetId == viewBinding.buttonPromote.getId()) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri contentUrl = Uri.parse("taobao:" + sku.publish_info.click_url);
                        intent.setData(contentUrl);
                        SkuListActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        // Any exception from building or starting the intent lands here, including
                        // the one thrown when no installed app handles the URI, and a short
                        // message shows instead of a crash.
                        Toast.makeText(SkuListActivity.this, "没有找到可以处理此请求的应用", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        viewBinding.swipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the last page that loaded successfully, so after a failed load-more this
                // asks for the same page again.
                getData(currentPage + 1);
            }
        });
        getData(1);
    }

    @Override
    public int getTitleThemeColor() {
        return Color.parseColor("#E9564F");
    }

    /**
     * Bound to the main looper, so reply handling runs on the UI thread whatever thread the
     * callback arrives on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private void    getData(final int nextPage) {
        // A fresh parameter object per call carries the preset defaults, including 20 per page.
        // The callback captures it to know which page the reply belongs to.
        SkuListParam param = new SkuListParam();
        param.page_no = nextPage;
        param.material_id = 13366L;
        ApiRequests.getInstance(getApplication()).getSkuList(param , new Callback<SkuListResponse>() {
            @Override
            public void onResponse(Call<SkuListResponse> call, Response<SkuListResponse> response) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both indicators stop before any check, so loading ends on every outcome.
                        // That includes a non-success status or a null body, which return without
                        // a message.
                        viewBinding.swipeRefreshLayout.finishRefresh();
                        viewBinding.swipeRefreshLayout.finishLoadMore();
                        if (!response.isSuccessful()) return;
                        SkuListResponse body = response.body();
                        if (body == null) return;
                        // An API-level error is shown by its sub_code and leaves currentPage and
                        // the rows untouched.
                        if (body.error_response != null) {
                            Toast.makeText(SkuListActivity.this, body.error_response.sub_code, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Advances only here, after a valid reply; for example, a load-more from
                        // page 2 sets it to 3.
                        currentPage = param.page_no;
                        // Page 1 replaces every row, so a pull-down refresh drops the stale list.
                        if (currentPage == 1) {
                            skuListAdapter.setData(body.tbk_dg_material_recommend_response.result_list.map_data);
                        } else {
                            skuListAdapter.appendData(body.tbk_dg_material_recommend_response.result_list.map_data);
                        }
                        // 加载更多是否有用完所有数据。
                        RefreshFooter refreshFooter = viewBinding.swipeRefreshLayout.getRefreshFooter();
                        // The no-more-data state is updated only when the layout has a footer.
                        if (refreshFooter != null) {
                            // Example: page 3 at size 20 shows 60 items. A total of 65 keeps
                            // loading on, while 60 or less stops it.
                            // Set on the layout, which tells its footer and stops further load-more.
                            if (currentPage * param.page_size < body.tbk_dg_material_recommend_response.total_count) {
                                viewBinding.swipeRefreshLayout.setNoMoreData(false);
                            } else {
                                viewBinding.swipeRefreshLayout.setNoMoreData(true);
                            }
                        }
                    }
                });



            }

            @Override
            public void onFailure(Call<SkuListResponse> call, Throwable t) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A network or parse failure stops both indicators and shows the
                        // throwable's message; currentPage is not changed.
                        viewBinding.swipeRefreshLayout.finishRefresh();
                        viewBinding.swipeRefreshLayout.finishLoadMore();
                        Toast.makeText(SkuListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }




    /**
     * Assigned in onCreate before the first getData call, whose callbacks fill it.
     */
    private SkuListAdapter skuListAdapter;


    /**
     * Last page whose rows are shown; starts at 1 to match the initial load.
     */
    private int currentPage = 1;


}
