/*
 * Opens the product list screen, starting it from any given Context.
 */
package com.ixlalix.didi;

import android.content.Context;

import com.ixlalix.didi.activity.ProductListActivity;

public class DiDiSDK {

    public static void start(Context context) {
        ProductListActivity.start(context);
    }

}
