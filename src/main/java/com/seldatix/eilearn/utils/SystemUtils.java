/*
 * Reads the app's version from the package manager and gathers it, with the device's build values,
 * screen size and device id, into the map the page is given.
 */
package com.seldatix.eilearn.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.seldatix.common.uitls.ScreenUtil;
import com.seldatix.eilearn.MApplication;

import java.util.HashMap;
import java.util.Map;

public class SystemUtils {

    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // API 28 and above reads the long version code, while older systems use the int
        // versionCode field; without package info the code is 0.
        return info == null ? 0 : Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * What the page is told of the device and the app.
     */
    public static Map<String, Object> getSystemInfo(Context context) {
        Map<String, Object> info = new HashMap<>();
        info.put("platform", "android");
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("system", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        info.put("versionName", getVersionName(context));
        info.put("versionCode", getVersionCode(context));
        // Null until MApplication.initSDK has run, so before that the map holds deviceId with a
        // null value.
        info.put("deviceId", MApplication.sDeviceId);
        info.put("screenWidth", ScreenUtil.getScreenWidthPix(context));
        info.put("screenHeight", ScreenUtil.getScreenHeightPix(context));
        return info;
    }
}
