/*
 * Screen that lists coupon promotions. onCreate sets the layout and title, caches the loading,
 * empty and list views, attaches an empty adapter and starts one query. The request callback hands
 * the data to the adapter; on failure it shows the empty view only when the adapter holds nothing.
 * Both paths hide the loading spinner, and all view updates go through runOnUiThread.
 */
package com.ixlalix.didi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telsanor.union.models.PromotionModel;

import com.ixlalix.didi.ApiRequest;
import com.ixlalix.didi.R;
import com.ixlalix.didi.recycler.ProductAdapter;

import java.util.List;

public class ProductListActivity extends BaseTitleActivity {
    public static void start(Context context) {
        final Intent it = new Intent(context, ProductListActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, since
        // there is no current task to join.
        if (!(context instanceof Activity)) {
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(it);
    }

    private ProgressBar mProgressBar;
    private TextView mEmptyView;
    private RecyclerView mRecyclerView;
    private ProductAdapter mProductAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_yqz_didi_recycler_view);
        // Must follow setContentView, because setTitle looks up the title view in this layout.
        setTitle("滴滴");

        this.mProgressBar = findViewById(R.id.loadingView);
        this.mEmptyView = findViewById(R.id.emptyView);

        this.mRecyclerView = findViewById(R.id.recyclerView);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the request so results have a target when they arrive.
        this.mProductAdapter = new ProductAdapter();
        this.mRecyclerView.setAdapter(mProductAdapter);
        loadQueryCoupon();
    }

    /**
     * 查询优惠券列表
     */
    private void loadQueryCoupon() {
        ApiRequest.queryCouponRequest(new ApiRequest.Callback() {
            @Override
            public void onSuccess(List<PromotionModel> data) {
                try {
                    // If this callback already runs on the main thread, runOnUiThread executes the
                    // block immediately. An exception from setData is then caught here too and
                    // leads to the failure UI.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProductAdapter.setData(data);
                            mEmptyView.setVisibility(View.GONE);
                            mProgressBar.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception e) {
                    showUiWithLoadFail();
                }
            }

            @Override
            public void onFail() {
                showUiWithLoadFail();
            }
        });
    }

    /**
     * 加载失败时更新空视图和加载状态
     */
    private void showUiWithLoadFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rows already shown stay visible after a failed load, and the empty view appears
                // only when there is nothing to show.
                if (mProductAdapter == null || mProductAdapter.isEmpty()) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                }
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }
}
