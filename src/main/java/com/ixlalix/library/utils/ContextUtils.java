/*
 * Caches the application Context, looked up reflectively through the current ActivityThread the
 * first time it is needed.
 */
package com.ixlalix.library.utils;

import android.content.Context;

public class ContextUtils{
    private static Context sApplicationContext;

    public static Context getApplicationContext() {
        // A null result or any Throwable leaves the cache empty, so the call returns null and the
        // next call retries the lookup.
        if (null == sApplicationContext) {
            try {
                Context context = (Context) currentApplication();
                if (context != null) {
                    sApplicationContext = context;
                }
            } catch (Throwable e) {
            }
        }
        return sApplicationContext;
    }

    /**
     * The Application of the current ActivityThread.
     */
    public static Object currentApplication() {
        return ReflectUtils.reflect("android.app.ActivityThread").method("currentActivityThread").method("getApplication").get();
    }
}
