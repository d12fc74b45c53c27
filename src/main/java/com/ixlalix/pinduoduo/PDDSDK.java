/*
 * Entry point that opens the product list by delegating to ProductListActivity.start.
 */
package com.ixlalix.pinduoduo;

import android.content.Context;

import com.ixlalix.pinduoduo.activity.ProductListActivity;

public class PDDSDK {

    public static void start(Context context) {
        ProductListActivity.start(context);
    }
}
