/*
 * Lazily obtains the application Context by reflectively calling currentActivityThread and then
 * getApplication on ActivityThread, caching the first Context found in a static field.
 */
package com.ixlalix.pinduoduo.util;

import android.content.Context;

import com.ixlalix.library.utils.ReflectUtils;

import androidx.annotation.Nullable;

public class ContextUtils {

    private static Context sApplicationContext;

    @Nullable
    public static Context getApplicationContext() {
        // Retries the lookup on every call until a Context is cached; any failure is swallowed and
        // null returned.
        if (sApplicationContext == null) {
            try {
                Object result = currentApplication();
                if (result instanceof Context) {
                    sApplicationContext = (Context) result;
                }
            } catch (Throwable t) {
                // Ignored.
            }
        }
        return sApplicationContext;
    }

    public static Object currentApplication() {
        // Returns Object, so getApplicationContext checks the type before casting.
        return ReflectUtils.reflect("android.app.ActivityThread").method("currentActivityThread").method("getApplication").get();
    }
}
