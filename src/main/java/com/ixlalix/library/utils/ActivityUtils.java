/*
 * Finds the Activity hosting a View by climbing its parent chain, and checks whether an Activity
 * is finishing or destroyed; the typed overload runs the untyped search, then filters by class.
 */
package com.ixlalix.library.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;

/**
 * Activity Util
 */
public class ActivityUtils {

    /**
     * Returns the first context along the chain that is an Activity, testing the view itself
     * before its parents; yields null at a null view or at a parent that is not a View, such as
     * the root.
     */
    public static Activity findActivity(View view) {
        View tempView = view;
        Context context;
        while (true) {
            if (tempView == null) {
                return null;
            }
            context = tempView.getContext();
            if (isActivityContext(context)) {
                break;
            }
            ViewParent parent = tempView.getParent();
            if (!(parent instanceof View)) {
                return null;
            }
            tempView = (View) parent;
        }
        return (Activity) context;
    }

    public static <T extends Activity> T findActivity(View view, Class<T> activityClass) {
        Activity activity = findActivity(view);
        // A hosting Activity of another class gives null; the search does not continue upward to
        // find a match.
        return activity != null && activityClass.isInstance(activity) ? (T) activity : null;
    }

    public static boolean isActivityContext(Context context) {
        return context instanceof Activity;
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return null == activity || activity.isFinishing() || activity.isDestroyed();
    }
}
