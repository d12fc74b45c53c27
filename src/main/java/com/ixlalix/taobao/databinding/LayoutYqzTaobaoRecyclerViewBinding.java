/*
 * Plain view binding for a refreshable list screen: it holds the root LinearLayout, an empty-state
 * TextView, the RecyclerView and the SmartRefreshLayout around it. inflate builds the view tree
 * and passes it to bind, which looks up each child by id and builds the holder only when all three
 * are present. No state is kept beyond the final view references.
 */
package com.ixlalix.taobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixlalix.taobao.R;

public final class LayoutYqzTaobaoRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  private LayoutYqzTaobaoRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYqzTaobaoRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYqzTaobaoRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the root by hand, so bind always receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_yqz_taobao_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYqzTaobaoRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the first child that
    // was not found.
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new LayoutYqzTaobaoRecyclerViewBinding((LinearLayout) rootView, emptyView,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with the resource name of the missing view, for example "...:id/recyclerView", instead
    // of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
