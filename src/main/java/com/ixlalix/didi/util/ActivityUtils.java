/*
 * Static helpers that locate the Activity hosting a view, narrow it to a requested type, and check
 * whether an Activity is still usable.
 */
package com.ixlalix.didi.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;

public class ActivityUtils {

	public static Activity findActivity(View view) {
		// Walks up the parent chain because a view's own context may not itself be an Activity.
		// The walk stops at the root, whose parent is not a View, and returns null if no context
		// matched.
		while (view != null) {
			Context context = view.getContext();
			if (context instanceof Activity) {
				return (Activity) context;
			}
			ViewParent parent = view.getParent();
			view = parent instanceof View ? (View) parent : null;
		}
		return null;
	}

	public static <T extends Activity> T findActivity(View view, Class<T> clazz) {
		Activity activity = ActivityUtils.findActivity(view);
		// Returns null both when no Activity is found and when the one found is not of the
		// requested class.
		if (null != activity && clazz.isInstance(activity)) {
			//noinspection unchecked
			return (T) activity;
		}
		return null;
	}

	/**
	 * @return true if this is a {@link Activity} context.
	 */
	public static boolean isActivityContext(Context context) {
		return context instanceof Activity;
	}

	public static boolean isActivityDestroyed(Activity activity) {
		// A null Activity counts as destroyed, so callers can use this one check before touching
		// it.
		return activity == null || activity.isFinishing() || activity.isDestroyed();
	}
}
