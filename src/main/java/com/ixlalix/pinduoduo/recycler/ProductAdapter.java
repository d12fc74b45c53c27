/*
 * Feeds recommended-goods items into a RecyclerView, one inflated row per entry. Items arrive
 * through the list constructor or setData, which appends a page or replaces everything on refresh
 * and then redraws all rows. onCreateViewHolder inflates the row layout and the holder caches its
 * child views once; onBindViewHolder fills them with name, price, remaining count, image and
 * brand, and wires the promote button to request a referral link for that item. A null list counts
 * as empty and shows no rows.
 */
package com.ixlalix.pinduoduo.recycler;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dratalix.pop.sdk.http.api.pop.response.PddDdkGoodsRecommendGetResponse;
import com.ixlalix.pinduoduo.ApiRequest;
import com.ixlalix.pinduoduo.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    /**
     * The list constructor keeps the caller's list itself, so setData's clear and addAll change
     * that list, which must then be mutable.
     */
    private List<PddDdkGoodsRecommendGetResponse.GoodsBasicDetailResponseListItem> productList;

    /**
     * Leaves the list null until the first setData.
     */
    public ProductAdapter() {

    }

    public ProductAdapter(List<PddDdkGoodsRecommendGetResponse.GoodsBasicDetailResponseListItem> list) {
        this.productList = list;
    }

    /**
     * A refresh replaces the current items; otherwise data is appended. It creates the list first if
     * there is none, and data must not be null or addAll throws.
     */
    public void setData(List<PddDdkGoodsRecommendGetResponse.GoodsBasicDetailResponseListItem> data, boolean refresh) {
        // A fresh list is already empty, so refresh needs no clear on this path.
        if (this.productList == null) {
            this.productList = new ArrayList<>();
        } else if (refresh) {
            this.productList.clear();
        }
        this.productList.addAll(data);
        // Redraws every row, even when only a page was appended.
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return productList == null || productList.isEmpty();
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // applies its layout params.
        View view = inflater.inflate(R.layout.layout_yqz_pinduoduo_recycler_item_view, viewGroup, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder productViewHolder, int position) {
        // position is below getItemCount, so the list is non-null here.
        PddDdkGoodsRecommendGetResponse.GoodsBasicDetailResponseListItem item = productList.get(position);
        // A null entry leaves the recycled row showing whatever it last bound.
        if (item != null) {
            productViewHolder.title.setText(item.getGoodsName());
            // Cents to yuan, keeping the cents: 1250 shows "$12.5", 400 shows "$4".
            productViewHolder.price.setText("$" + BigDecimal.valueOf(item.getCouponPrice(), 2).stripTrailingZeros().toPlainString());
            productViewHolder.count.setText("剩余数量：" + item.getCouponRemainQuantity());
            // Loading into the same ImageView replaces any earlier request from a previous bind of
            // this recycled row.
            Glide.with(productViewHolder.imageView)
                    .load(item.getGoodsImageUrl())
                    .into(productViewHolder.imageView);
            // Null or empty names hide the container; both branches set visibility because
            // recycled rows keep their previous state.
            if (TextUtils.isEmpty(item.getBrandName())) {
                productViewHolder.brandContainer.setVisibility(View.GONE);
            } else {
                productViewHolder.brandContainer.setVisibility(View.VISIBLE);
                productViewHolder.brand.setText(item.getBrandName());
                // Only visibility is set here; no image is loaded into the logo.
                productViewHolder.brandLogo.setVisibility(View.VISIBLE);
            }
            // The lambda captures this row's item, and each rebind replaces the previous listener.
            productViewHolder.promoteButton.setOnClickListener(v -> {
                ApiRequest.sendGetReferralLinkRequest(v.getContext(), item.getSearchId(), item.getGoodsSign());
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return productList != null ? productList.size() : 0;
    }

    /**
     * Looks up each child view once at creation so binding does not search the view tree again.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView title;
        private TextView brand;
        private ImageView brandLogo;
        private ViewGroup brandContainer;
        private TextView price;
        private TextView count;
        private TextView promoteButton;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.item_image);
            title = itemView.findViewById(R.id.item_title);
            brand = itemView.findViewById(R.id.item_brand);
            brandLogo = itemView.findViewById(R.id.item_brand_logo);
            brandContainer = itemView.findViewById(R.id.item_brand_container);
            price = itemView.findViewById(R.id.item_price);
            count = itemView.findViewById(R.id.item_count);
            promoteButton = itemView.findViewById(R.id.button_promote);
        }
    }
}
