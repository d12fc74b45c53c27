/*
 * Shows recommended goods in a list that loads 20 items a page, with pull-to-refresh and pull-up
 * load-more. The request callback can return on another thread, so every view change is posted
 * with runOnUiThread. pageNo is the shared cursor: it is reset to 0 for a refresh, raised before
 * each load-more and lowered again when that load-more fails. As a result the next attempt asks
 * for the same page. The spinner is hidden after the first result, whether it succeeds or fails.
 */
package com.ixlalix.pinduoduo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratalix.pop.sdk.http.api.pop.response.PddDdkGoodsRecommendGetResponse;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixlalix.pinduoduo.ApiRequest;
import com.ixlalix.pinduoduo.R;
import com.ixlalix.pinduoduo.recycler.ProductAdapter;

import java.util.List;

public class ProductListActivity extends BaseTitleActivity {

  /**
   * Passed through each request so its result finishes the matching refresh or load-more gesture.
   */
  private static final int LOAD_REFRESH = 0;
  private static final int LOAD_MORE = 1;

  private SmartRefreshLayout mRefreshLayout;
  private ProductAdapter mProductAdapter;
  private RecyclerView mRecyclerView;
  private ProgressBar mProgressBar;
  private TextView mEmptyView;

  /**
   * 当前页码
   */
  private int pageNo = 0;

  /**
   * Outside an Activity, Android needs FLAG_ACTIVITY_NEW_TASK to start an activity.
   */
  public static void start(Context context) {
    Intent starter = new Intent(context, ProductListActivity.class);
    if (!(context instanceof Activity)) {
      starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_yqz_pinduoduo_recycler_view);
    // Must come after setContentView, since setTitle looks the title view up in this layout.
    setTitle("拼多多");
    mRefreshLayout = findViewById(R.id.swipeRefreshLayout);
    mProgressBar = findViewById(R.id.loadingView);
    mEmptyView = findViewById(R.id.emptyView);
    mRecyclerView = findViewById(R.id.recyclerView);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mProductAdapter = new ProductAdapter();
    mRecyclerView.setAdapter(mProductAdapter);
    mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
    mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
    mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so the next page is asked for; for example, 2 becomes 3.
        pageNo++;
        loadQueryCoupon(LOAD_MORE);
      }
    });
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at the first page, offset 0, as the first load below does.
        pageNo = 0;
        loadQueryCoupon(LOAD_REFRESH);
      }
    });
    // The first load runs as a refresh, so its data replaces the list rather than adding to it.
    loadQueryCoupon(LOAD_REFRESH);
  }

  private void loadQueryCoupon(int type) {
    ApiRequest.queryCouponRequest(ProductListActivity.this, pageNo, 20, new ApiRequest.Callback() {
      @Override
      public void onFail(String errorCode, String errorMsg) {
        showUiWithLoadFail(type);
      }

      @Override
      public void onSuccess(final List<PddDdkGoodsRecommendGetResponse.GoodsBasicDetailResponseListItem> itemModels) {
        try {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              // The second argument is true only for a refresh.
              mProductAdapter.setData(itemModels, type == LOAD_REFRESH);
              if (type == LOAD_REFRESH) {
                mRefreshLayout.finishRefresh(true);
              } else if (type == LOAD_MORE) {
                mRefreshLayout.finishLoadMore(true);
              }
              mEmptyView.setVisibility(View.GONE);
              mProgressBar.setVisibility(View.GONE);
            }
          });
        } catch (Exception e) {
          showUiWithLoadFail(type);
        }
      }
    });
  }

  private void showUiWithLoadFail(int type) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Items from earlier pages stay on screen after a failed load; the empty view shows only
        // when nothing is listed.
        if (mProductAdapter != null && !mProductAdapter.isEmpty()) {
          mEmptyView.setVisibility(View.GONE);
        } else {
          mEmptyView.setVisibility(View.VISIBLE);
        }
        mProgressBar.setVisibility(View.GONE);
        if (type == LOAD_REFRESH) {
          // Passing false ends the gesture as failed.
          mRefreshLayout.finishRefresh(false);
        } else if (type == LOAD_MORE) {
          mRefreshLayout.finishLoadMore(false);
          // The failed page is asked for again by the next load-more.
          pageNo--;
        }
      }
    });
  }
}
