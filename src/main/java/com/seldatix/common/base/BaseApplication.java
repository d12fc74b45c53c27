/*
 * Keeps the running Application in a static field so code without a Context of its own can reach
 * it; getAppContext returns null until onCreate has run.
 */
package com.seldatix.common.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    private static Context sAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = this;
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
