package com.ixlalix.library.utils;

import android.content.Context;

public class ContextUtils{
    private static Context sApplicationContext;

    /**
     * Cached only once a non-null value is found, so a failed lookup is retried on the next call.
     * Any throwable from the lookup is swallowed and null is returned.
     */
    public static Context getApplicationContext() {
        if (null == sApplicationContext) {
            try {
                Context context = (Context) currentActivityThread();
                if (context != null) {
                    sApplicationContext = context;
                }
            } catch (Throwable e) {
            }
        }
        return sApplicationContext;
    }

    /**
     * Despite the name, this returns the Application from the current ActivityThread, not the
     * thread itself.
     */
    public static Object currentActivityThread() {
        return ReflectUtils.reflect("android.app.ActivityThread").method("currentActivityThread").method("getApplication").get();
    }
}
