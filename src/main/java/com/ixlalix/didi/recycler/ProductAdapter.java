/*
 * RecyclerView adapter that shows promotion entries as rows with a poster image, a title and an
 * optional scene label, and opens each entry's link when its button is tapped. The list comes from
 * the constructor or grows through setData, which appends and then refreshes every row.
 * onCreateViewHolder inflates the row layout, the view holder looks up its child views once, and
 * onBindViewHolder fills them for each position. getItemCount and isEmpty treat a null list as
 * empty.
 */
package com.ixlalix.didi.recycler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telsanor.union.models.PromotionModel;

import com.bumptech.glide.Glide;
import com.ixlalix.didi.R;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    private Handler handler = new Handler(Looper.getMainLooper());
    private List<PromotionModel> productList;

    public ProductAdapter() {

    }

    /**
     * Keeps the caller's list reference, so later setData calls append into that same list object.
     */
    public ProductAdapter(List<PromotionModel> productList) {
        this.productList = productList;
    }

    public void setData(List<PromotionModel> productList) {
        // Creates the list lazily for the no-argument constructor, so the first call has something
        // to append to.
        if (this.productList == null) {
            this.productList = new ArrayList<>();
        }
        // Appends rather than replaces, so pages accumulate; for example, two calls with 10 items
        // each give 20 rows. The argument must be non-null.
        this.productList.addAll(productList);
        // Redraws every row instead of notifying only the appended range.
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return productList == null || productList.isEmpty();
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so that layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_yqz_didi_recycler_item_view, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        PromotionModel product = productList.get(position);
        // A null entry leaves the recycled row showing whatever it last bound.
        if (product != null) {
            holder.title.setText(product.getActivityName());

            holder.brand.setText(product.getSceneName());
            Glide.with(holder.imageView)
                    .load(product.getPosterLink())
                    .into(holder.imageView);
            // Hides the whole label container when the scene name is null or empty. Visibility is
            // set in both branches because a recycled row may carry the state of a previous item.
            if (TextUtils.isEmpty(product.getSceneName())) {
                holder.brandContainer.setVisibility(View.GONE);
            } else {
                holder.brandContainer.setVisibility(View.VISIBLE);
                holder.brand.setText(product.getSceneName());
            }

            // The lambda captures this position's product, and rebinding replaces the listener, so
            // a recycled row never opens an earlier item's link.
            holder.promoteButton.setOnClickListener(v -> {
                Context context = v.getContext();
                String link = product.getLink();
                // A null or empty link shows a short toast instead of launching anything.
                if (!TextUtils.isEmpty(link)) {
                    // ACTION_VIEW lets the system choose any app that handles the parsed URI.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    // Starting an activity from a non-activity context needs a new task
                    if (!(context instanceof Activity)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } else {
                    Toast.makeText(v.getContext(), "跳转失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked for a position in that
        // case.
        return productList != null ? productList.size() : 0;
    }

    /**
     * Looks up the five child views once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView title;
        private TextView brand;
        private ViewGroup brandContainer;
        private TextView promoteButton;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_image);
            title = itemView.findViewById(R.id.item_title);
            brand = itemView.findViewById(R.id.item_brand);
            brandContainer = itemView.findViewById(R.id.item_brand_container);
            promoteButton = itemView.findViewById(R.id.button_promote);
        }
    }
}
