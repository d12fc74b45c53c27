/*
 * Shows a paged list of coupons fetched from the API, twenty per page. onCreate requests the first
 * page. A pull-down refresh resets pageNo to 1 and replaces the rows, while a pull-up load-more
 * advances pageNo and appends. Results arrive on the HTTP callback thread, so every view change is
 * posted with runOnUiThread. Success and failure both close the matching refresh indicator and
 * hide the progress bar, and a failed load-more steps pageNo back.
 */
package com.ixlalix.meituan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixlalix.meituan.ApiRequest;
import com.ixlalix.meituan.R;
import com.ixlalix.meituan.model.CouponResponse;
import com.ixlalix.meituan.recycler.ProductAdapter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ProductListActivity extends BaseTitleActivity {

    private SmartRefreshLayout mRefreshLayout;
    private ProgressBar mProgressBar;
    private TextView mEmptyView;
    private RecyclerView mRecyclerView;
    private ProductAdapter mProductAdapter;
    /**
     * 1-based page sent to the API. It is reset before a refresh and incremented before a
     * load-more request is sent, and taken back when that request fails.
     */
    private int pageNo = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, ProductListActivity.class);
        // 如果是非Activity时，需要添加此标志
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_yqz_mt_recycler_view);
        setTitle("美团");

        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mProgressBar = (ProgressBar) findViewById(R.id.loadingView);
        mEmptyView = (TextView) findViewById(R.id.emptyView);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mProductAdapter = new ProductAdapter();
        mRecyclerView.setAdapter(mProductAdapter);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that it asks for the next page, for example 1
                // to 2; showUiWithLoadFail undoes this if the request fails.
                pageNo++;
                loadQueryCoupon(1);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, so rows fetched by earlier
                // load-mores are replaced.
                pageNo = 1;
                loadQueryCoupon(0);
            }
        });

        // The initial load uses refresh mode, so its result replaces the adapter contents.
        loadQueryCoupon(0);
    }

    /**
     * 调用接口查询券数据
     * @param type 0:刷新  1:加载更多
     */
    private void loadQueryCoupon(final int type) {
        // 请求接口数据
        ApiRequest.queryCouponRequest(ProductListActivity.this, pageNo, 20, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors such as no connection land here and are handled like any other
                // failed load.
                Log.e("xxx", "Request IOException: " + e.getMessage());
                showUiWithLoadFail(type);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        // 接口返回数据
                        String body = response.body().string();
                        Gson gson = new Gson();
                        // The body is parsed as a CouponResponse; a code of 0 is the only value
                        // treated as success, and anything else goes to the failure path.
                        CouponResponse couponResponse = gson.fromJson(body, CouponResponse.class);
                        if (couponResponse != null && couponResponse.getCode() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A refresh replaces the rows; load-more appends its page.
                                    mProductAdapter.setData(couponResponse.getData(), type == 0);
                                    // Type 0 finishes the pull-down refresh and type 1 finishes
                                    // the load-more footer; hiding the empty view covers a list
                                    // that was left empty by an earlier failure.
                                    if (type == 0) {
                                        mRefreshLayout.finishRefresh(true);
                                    } else if (type == 1) {
                                        mRefreshLayout.finishLoadMore(true);
                                    }
                                    mEmptyView.setVisibility(View.GONE);
                                    mProgressBar.setVisibility(View.GONE);
                                }
                            });
                            // Runs on the callback thread right after the UI update is posted, so
                            // it may log before the rows appear.
                            Log.e("xxx", "Request success: " + gson.toJson(couponResponse.getData()));
                        } else {
                            Log.e("xxx", "Request failed with code: " + couponResponse.getCode() + ", message: " + couponResponse.getMessage());
                            showUiWithLoadFail(type);
                        }
                    } else {
                        Log.e("xxx", "Request failed with code: " + response.code());
                        showUiWithLoadFail(type);
                    }
                } catch (Exception e) {
                    // Errors while reading or parsing the body are reported as a failed load, so
                    // the indicators still stop.
                    showUiWithLoadFail(type);
                }
            }
        });
    }

    private void showUiWithLoadFail(final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The empty view appears only when no rows are shown, so a failed load-more or
                // refresh keeps the existing list visible.
                if (mProductAdapter == null || mProductAdapter.isEmpty()) {
                    mEmptyView.setVisibility(View.VISIBLE);
                }else {
                    mEmptyView.setVisibility(View.GONE);
                }
                mProgressBar.setVisibility(View.GONE);
                // Finishing with false marks the refresh or load-more as failed in the layout's
                // header or footer.
                if (type == 0) {
                    mRefreshLayout.finishRefresh(false);
                } else if (type == 1) {
                    mRefreshLayout.finishLoadMore(false);
                    // The failed page is asked for again by the next load-more.
                    pageNo--;
                }
            }
        });
    }

}
