/*
 * Shows coupon rows in a RecyclerView and turns a tap on a row's button into a referral-link
 * request. setData fills or refreshes the list. onBindViewHolder fills each row's title, prices,
 * picture and brand from CouponData and attaches a click handler that asks ApiRequest for links by
 * the coupon's skuViewId. The reply is parsed inside the network callback, and every toast or
 * activity start is posted through handler to the main looper. deepLinkApp then opens the app link
 * or, failing that, the web URL.
 */
package com.ixlalix.meituan.recycler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixlalix.meituan.ApiRequest;
import com.ixlalix.meituan.R;
import com.ixlalix.meituan.model.BrandInfo;
import com.ixlalix.meituan.model.CouponData;
import com.ixlalix.meituan.model.CouponPackDetail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

  /**
   * Null until setData runs or the one-argument constructor supplies a list; getItemCount and
   * isEmpty treat null as no rows.
   */
  private List<CouponData> productList;

  public ProductAdapter() {
  }

  public ProductAdapter(List<CouponData> productList) {
    this.productList = productList;
  }

  /**
   * A refresh replaces the rows, otherwise list is appended, in the same list given to the
   * constructor if any. A null argument makes addAll throw.
   */
  public void setData(List<CouponData> list, boolean refresh) {
    if (productList == null) {
      productList = new ArrayList<>();
    } else if (refresh) {
      productList.clear();
    }
    productList.addAll(list);
    // Rebinds every visible row, since the change is not reported item by item.
    notifyDataSetChanged();
  }

  public boolean isEmpty() {
    return productList == null || productList.isEmpty();
  }

  @NonNull
  @Override
  public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.layout_yqz_mt_recycler_item_view, parent, false);
    return new ProductViewHolder(view);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
    // The position is always in range because getItemCount reports this list's size. A null entry
    // is skipped, leaving the row's views and click listener as last bound.
    CouponData data = productList.get(position);
    if (data != null) {
      CouponPackDetail couponPackDetail = data.getCouponPackDetail();
      if (couponPackDetail != null) {
        holder.title.setText(couponPackDetail.getName());
        holder.price.setText(couponPackDetail.getSellPrice());
        holder.originalPrice.setText(couponPackDetail.getOriginalPrice());

        Log.e("xxx", String.valueOf(couponPackDetail.getHeadUrl()));
        // into() cancels any earlier load on the same ImageView, so a recycled row does not later
        // receive the previous coupon's picture.
        Glide.with(holder.imageView).load(couponPackDetail.getHeadUrl()).into(holder.imageView);
      } else {
        // A recycled row shows nothing of the coupon it was bound to before.
        holder.title.setText(null);
        holder.price.setText(null);
        holder.originalPrice.setText(null);
        Glide.with(holder.imageView).clear(holder.imageView);
      }
      BrandInfo brandInfo = data.getBrandInfo();
      if (brandInfo != null) {
        // The brand block appears only with a non-empty name; the logo inside it also needs a
        // non-empty URL.
        if (TextUtils.isEmpty(brandInfo.getBrandName())) {
          holder.brandContainer.setVisibility(View.GONE);
        } else {
          holder.brandContainer.setVisibility(View.VISIBLE);
          holder.brand.setText(brandInfo.getBrandName());
          if (TextUtils.isEmpty(brandInfo.getBrandLogoUrl())) {
            holder.brandLogo.setVisibility(View.GONE);
          } else {
            holder.brandLogo.setVisibility(View.VISIBLE);
            Glide.with(holder.brandLogo).load(brandInfo.getBrandLogoUrl()).into(holder.brandLogo);
          }
        }
      } else {
        holder.brandContainer.setVisibility(View.GONE);
      }
      // Each bind replaces the listener, and the lambda captures this bind's couponPackDetail, so
      // a tap always requests links for the coupon the row currently shows.
      holder.promoteButton.setOnClickListener(clickedView -> {
        // Click handlers run on the main thread, so this toast can be shown directly without going
        // through handler.
        if (couponPackDetail == null || TextUtils.isEmpty(couponPackDetail.getSkuViewId())) {
          Toast.makeText(clickedView.getContext(), "跳转失败", Toast.LENGTH_SHORT).show();
          return;
        }
        ApiRequest.sendGetReferralLinkRequest(couponPackDetail.getSkuViewId(), new Callback() {
          @Override
          public void onFailure(@NonNull Call call, @NonNull IOException e) {
            // Callback runs off the main thread
            handler.post(() -> Toast.makeText(clickedView.getContext(), "跳转失败", Toast.LENGTH_SHORT).show());
          }

          @Override
          public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
            try {
              if (response.isSuccessful()) {
                // string() reads the whole body into memory. A parse error or missing body lands
                // in the catch below, and its message goes into the failure toast.
                JSONObject responseJson = new JSONObject(response.body().string());
                // A reply without "code" keeps -1 and is treated as a failure; only 0 counts as
                // success. For example, {"code":0} with no referralLinkMap opens nothing and shows
                // no toast.
                int code = -1;
                if (responseJson.has("code")) {
                  code = responseJson.optInt("code");
                }
                String message = "";
                if (responseJson.has("message")) {
                  message = responseJson.optString("message");
                }
                if (code == 0) {
                  JSONObject referralLinkMap = null;
                  if (responseJson.has("referralLinkMap")) {
                    referralLinkMap = responseJson.optJSONObject("referralLinkMap");
                  }
                  if (referralLinkMap != null) {
                    // The value under "2" becomes the web fallback and the value under "3" the
                    // deep link passed to deepLinkApp.
                    String webviewUrl = null;
                    if (referralLinkMap.has("2")) {
                      webviewUrl = referralLinkMap.optString("2");
                    }
                    String deepLinkApp = null;
                    if (referralLinkMap.has("3")) {
                      deepLinkApp = referralLinkMap.optString("3");
                    }
                    String deepLinkAppRnUrl = null;
                    if (referralLinkMap.has("4")) {
                      deepLinkAppRnUrl = referralLinkMap.optString("4");
                    }
                    deepLinkApp(clickedView.getContext(), deepLinkApp, webviewUrl);
                  }
                  Log.e("xxx", "Request success: " + responseJson.toString());
                } else {
                  showToastWithLoadFail(clickedView.getContext(),"Request failed with code: " + code + ", message: " + message);
                }
              } else {
                // An HTTP error status, for example 404, puts its status code and reason phrase
                // into the toast.
                showToastWithLoadFail(clickedView.getContext(),"Request failed with code: " + response.code() + ", message: " + response.message());
              }
            } catch (Exception e) {
              showToastWithLoadFail(clickedView.getContext(), e.getMessage());
            }
          }
        });
      });
    }
  }

  /**
   * Main-looper handler that carries toasts and activity starts out of the network callback
   * thread. It is an instance field, so it exists before any row is bound.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Tries the app deep link first; if starting it throws, for instance when no app handles it, the
   * web URL is opened instead, and if that fails too the failure toast shows.
   */
  private void deepLinkApp(Context context, String deepLinkApp, String webviewUrl) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        // If only the deep link is null, Uri.parse throws and the web URL is tried in the catch.
        if (TextUtils.isEmpty(deepLinkApp) && TextUtils.isEmpty(webviewUrl)) {
          Toast.makeText(context.getApplicationContext(), "跳转失败", Toast.LENGTH_SHORT).show();
          return;
        }
        try {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkApp));
          // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
          // otherwise startActivity throws.
          if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          }
          context.startActivity(intent);
        } catch (Exception e) {
          try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webviewUrl));
            if (!(context instanceof Activity)) {
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
          } catch (Exception webviewFailure) {
            // No web address, or nothing to open it with.
            Toast.makeText(context.getApplicationContext(), "跳转失败", Toast.LENGTH_SHORT).show();
          }
        }
      }
    });
  }

  /**
   * Posts the failure toast, with the given detail appended, to the main thread, since callers run
   * on the network thread.
   */
  private void showToastWithLoadFail(Context context, String errorMsg) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        Toast.makeText(context.getApplicationContext(), "跳转失败, " + errorMsg, Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  public int getItemCount() {
    return productList != null ? productList.size() : 0;
  }

  /**
   * Looks up each row's views once, when the row is inflated, so binding reuses them without
   * searching the layout again.
   */
  public static class ProductViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    private TextView title;
    private TextView brand;
    private ImageView brandLogo;
    private ViewGroup brandContainer;
    private TextView price;
    private TextView originalPrice;
    private TextView promoteButton;

    public ProductViewHolder(@NonNull View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.item_image);
      title = itemView.findViewById(R.id.item_title);
      brand = itemView.findViewById(R.id.item_brand);
      brandLogo = itemView.findViewById(R.id.item_brand_logo);
      brandContainer = itemView.findViewById(R.id.item_brand_container);
      price = itemView.findViewById(R.id.item_price);
      originalPrice = itemView.findViewById(R.id.item_original_price);
      promoteButton = itemView.findViewById(R.id.button_promote);
    }
  }
}
