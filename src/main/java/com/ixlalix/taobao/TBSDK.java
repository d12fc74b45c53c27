/*
 * Lets host apps open the item list without knowing the activity class.
 */
package com.ixlalix.taobao;

import android.content.Context;

import com.ixlalix.taobao.recycler.SkuListActivity;

/**
 * Public entry point; forwards to SkuListActivity.start.
 */
public class TBSDK {

    public static void start(Context context) {
        SkuListActivity.start(context);
    }
}
