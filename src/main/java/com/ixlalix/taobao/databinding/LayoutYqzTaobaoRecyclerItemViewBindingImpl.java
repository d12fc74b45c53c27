/*
 * Concrete binding that copies fields of a Sku into the item views. setSku or invalidateAll marks
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of the flags,
 * reads the Sku's nested price and basic-info objects, and pushes the shop title, title, both
 * prices and the image into the views. The flags are read and written under the instance lock, so
 * a change that arrives during binding schedules another pass instead of being lost.
 */
package com.ixlalix.taobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.ixlalix.library.utils.glide.GlideUtils;
import com.ixlalix.taobao.BR;
import com.ixlalix.taobao.R;

public class LayoutYqzTaobaoRecyclerItemViewBindingImpl extends LayoutYqzTaobaoRecyclerItemViewBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no data binding are located by id, and each is assigned a slot in the
        // bindings array: the brand container goes to 6 and the button to 7. The bound views fill
        // slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_brand_container, 6);
        sViewsWithIds.put(R.id.button_promote, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind has run.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutYqzTaobaoRecyclerItemViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each index 0 to 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutYqzTaobaoRecyclerItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that data binding used to find these views, so they are free for other
        // use after mapping.
        this.itemBrand.setTag(null);
        this.itemImage.setTag(null);
        this.itemOriginalPrice.setTag(null);
        this.itemPrice.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first bind once the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "rebind everything" and bit 0x1 for "sku changed". Both fall
                // under the 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.sku, so a caller can tell whether this layout accepts the variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sku == variableId) {
            setSku((com.ixlalix.taobao.model.Sku) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSku(@Nullable com.ixlalix.taobao.model.Sku Sku) {
        this.mSku = Sku;
        synchronized(this) {
            // ORs in the bit rather than assigning it, so a pending full invalidation (0x2) is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the sku property before the views are refreshed by the rebind.
        notifyPropertyChanged(BR.sku);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets a setSku call made during binding
            // set new bits, which trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringSkuItem_basic_infoShop_title = null;
        // Read once, so a concurrent setSku cannot swap the object halfway through this pass.
        com.ixlalix.taobao.model.Sku sku = mSku;
        com.ixlalix.taobao.model.Sku.PricePromotionInfo skuPrice_promotion_info = null;
        com.ixlalix.taobao.model.Sku.ItemBasicInfo skuItem_basic_info = null;
        java.lang.String stringSalePricecombine = null;
        java.lang.String skuPrice_promotion_infoReserve_price = null;
        java.lang.String skuPrice_promotion_infoZk_final_price = null;
        java.lang.String skuItem_basic_infoPict_url = null;
        java.lang.String skuItem_basic_infoPict_url0 = null;
        java.lang.String stringOriginalPricecombine = null;
        java.lang.String skuItem_basic_infoTitle = null;

        // Runs when either bit is set. With a null sku, or null nested objects, the fields stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (sku != null) {
                    // read sku.price_promotion_info
                    skuPrice_promotion_info = sku.price_promotion_info;
                    // read sku.item_basic_info
                    skuItem_basic_info = sku.item_basic_info;
                }

                if (skuPrice_promotion_info != null) {
                    // read sku.price_promotion_info.reserve_price
                    skuPrice_promotion_infoReserve_price = skuPrice_promotion_info.reserve_price;
                    // read sku.price_promotion_info.zk_final_price
                    skuPrice_promotion_infoZk_final_price = skuPrice_promotion_info.zk_final_price;
                }

                if (skuItem_basic_info != null) {
                    // read sku.item_basic_info.shop_title
                    javaLangStringSkuItem_basic_infoShop_title = skuItem_basic_info.shop_title;
                    // read sku.item_basic_info.title
                    skuItem_basic_infoTitle = skuItem_basic_info.title;
                    // read sku.item_basic_info.pict_url
                    skuItem_basic_infoPict_url0 = skuItem_basic_info.pict_url;
                }

                // read ("￥" + Sku.price_promotion_info.reserve_price)
                stringOriginalPricecombine = ("￥") + (skuPrice_promotion_infoReserve_price);
                // read ("￥" + Sku.price_promotion_info.zk_final_price)
                stringSalePricecombine = ("￥") + (skuPrice_promotion_infoZk_final_price);
                // read ("https:" + Sku.item_basic_info.pict_url)
                skuItem_basic_infoPict_url = ("https:") + (skuItem_basic_infoPict_url0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBrand, javaLangStringSkuItem_basic_infoShop_title);
            // Shows the img_holder drawable as the placeholder while the https-prefixed picture
            // address loads.
            GlideUtils.load(this.itemImage, skuItem_basic_infoPict_url, 0, false, AppCompatResources.getDrawable(this.itemImage.getContext(), R.drawable.img_holder), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOriginalPrice, stringOriginalPricecombine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPrice, stringSalePricecombine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, skuItem_basic_infoTitle);
        }
    }
}
