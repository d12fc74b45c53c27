/*
 * Declares the data-binding contract for one recycler item layout: it holds the seven views of
 * layout_yqz_taobao_recycler_item_view and one bindable Sku variable. A concrete subclass supplies
 * the views through the protected constructor and implements setSku, which turns a Sku into text
 * and an image. Callers get an instance either by inflating the layout through the inflate
 * overloads or by wrapping an already inflated view with bind. Every inflate and bind route goes
 * through ViewDataBinding with the same layout id.
 */
package com.ixlalix.taobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalix.taobao.R;
import com.ixlalix.taobao.model.Sku;

public abstract class LayoutYqzTaobaoRecyclerItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonPromote;

  @NonNull
  public final TextView itemBrand;

  @NonNull
  public final LinearLayout itemBrandContainer;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemOriginalPrice;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemTitle;

  /**
   * Item currently shown by this binding. It is written by the subclass's setSku and read back by
   * getSku, which returns null until a Sku has been set.
   */
  @Bindable
  protected Sku mSku;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The view arguments must already be
   * the views found in the inflated layout, because the fields are final and are never reassigned.
   */
  protected LayoutYqzTaobaoRecyclerItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonPromote, TextView itemBrand,
      LinearLayout itemBrandContainer, ImageView itemImage, TextView itemOriginalPrice,
      TextView itemPrice, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPromote = buttonPromote;
    this.itemBrand = itemBrand;
    this.itemBrandContainer = itemBrandContainer;
    this.itemImage = itemImage;
    this.itemOriginalPrice = itemOriginalPrice;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
  }

  /**
   * Implementations store the Sku and schedule a rebind rather than updating the views here.
   */
  public abstract void setSku(@Nullable Sku sku);

  @Nullable
  public Sku getSku() {
    return mSku;
  }

  @NonNull
  public static LayoutYqzTaobaoRecyclerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally registered default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYqzTaobaoRecyclerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutYqzTaobaoRecyclerItemViewBinding>inflateInternal(inflater, R.layout.layout_yqz_taobao_recycler_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutYqzTaobaoRecyclerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYqzTaobaoRecyclerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller decides where the root view
    // goes.
    return ViewDataBinding.<LayoutYqzTaobaoRecyclerItemViewBinding>inflateInternal(inflater, R.layout.layout_yqz_taobao_recycler_item_view, null, false, component);
  }

  public static LayoutYqzTaobaoRecyclerItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutYqzTaobaoRecyclerItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating one, using the layout id to pick the generated
    // binding for that view.
    return (LayoutYqzTaobaoRecyclerItemViewBinding)bind(component, view, R.layout.layout_yqz_taobao_recycler_item_view);
  }
}
