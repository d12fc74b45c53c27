/*
 * Finds the Activity behind a View by walking up the view hierarchy, optionally narrowed to a
 * given Activity subclass, and offers checks for whether a Context is an Activity and whether an
 * Activity is finishing or gone.
 */
package com.ixlalix.pinduoduo.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;

public class ActivityUtils {

    /**
     * 通过给定的View实例，向上遍历寻找最近的一层Activity
     */
    @Nullable
    public static Activity findActivity(View element) {
        // Each step checks the current view's context, then moves to its parent; a parent that is
        // not a View, such as the root's, ends the walk with null.
        while (element != null) {
            Context context = element.getContext();
            if (context instanceof Activity) {
                return (Activity) context;
            }
            ViewParent parent = element.getParent();
            element = parent instanceof View ? (View) parent : null;
        }
        return null;
    }


    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends Activity> T findActivity(View element, Class<T> activityType) {
        Activity activity = findActivity(element);
        // isInstance is false for a mismatched type, so the unchecked cast only runs on a matching
        // instance.
        if (activity != null && activityType.isInstance(activity)) {
            return (T) activity;
        }
        return null;
    }
    public static boolean isActivityContext(Context context) {
        return context instanceof Activity;
    }
    public static boolean isActivityDestroyed(Activity activity) {
        // A null activity counts as destroyed, so callers need one check before touching it.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
