/*
 * Caches the application Context in a static field and fetches it on first request by reflection
 * on ActivityThread.
 */
package com.ixlalix.didi.util;

import android.content.Context;

import com.ixlalix.library.utils.ReflectUtils;

public class ContextUtils {

	private static Context sApplicationContext;

	public static Context getApplicationContext() {
		// Retries on each call until a non-null result is cached; any throwable is swallowed, and
		// null is returned meanwhile.
		if (sApplicationContext == null) {
			try {
				Context application = (Context) currentApplication();
				if (application != null) {
					sApplicationContext = application;
				}
			} catch (Throwable ignored) {
			}
		}
		return sApplicationContext;
	}

	// Obtains the Application via reflection on ActivityThread
	public static Object currentApplication() {
		// Returns a plain Object; getApplicationContext performs the cast to Context.
		return ReflectUtils.reflect("android.app.ActivityThread").method("currentActivityThread").method("getApplication").get();
	}
}
