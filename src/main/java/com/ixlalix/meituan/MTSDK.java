/*
 * Entry point that opens the product list screen from the given Context.
 */
package com.ixlalix.meituan;

import android.content.Context;

import com.ixlalix.meituan.activity.ProductListActivity;

/**
 * 美团 SDK
 */
public class MTSDK {

    public static void start(Context context) {
        ProductListActivity.start(context);
    }
}
