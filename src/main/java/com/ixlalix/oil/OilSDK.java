/*
 * Lets host apps open the oil flow without knowing the activity class; the user id passes through
 * unchanged.
 */
package com.ixlalix.oil;

import android.content.Context;

import com.ixlalix.oil.activity.OilAuthActivity;

/**
 * Public entry point; forwards to OilAuthActivity.start.
 */
public class OilSDK {

    public static void start(Context context, String userId) {
        OilAuthActivity.start(context, userId);
    }
}
