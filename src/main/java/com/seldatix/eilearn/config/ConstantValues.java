/*
 * Collects shared values: URLs built from one base address, a request code, an image folder path,
 * and a network check. Static fields are evaluated once, in order, when the class first loads.
 */
package com.seldatix.eilearn.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.seldatix.common.base.BaseApplication;

import java.io.File;

/**
 * 常量池
 */
public class ConstantValues {
    public static String IS_FIRST_COME = "is_first_come";

    public static String BASE_URL = "https://app.example";
    /**
     * The t parameter is the clock time at class load, so it stays the same for the whole process.
     * These URLs also keep the BASE_URL value seen at that moment.
     */
    public static String HTTP_URL = BASE_URL+"/h5/index.html#/?t=" + System.currentTimeMillis();
    public static String YSXY_URL = BASE_URL + "/privacy.html";
    public static String YHXY_URL = BASE_URL + "/useragreement.html";

    public static final int READ_REQUEST_CODE = 1011;

    /**
     * busType is ignored; every call returns BASE_URL as it currently stands.
     */
    public static String getBaseUrl(Integer busType) {
            return BASE_URL;
    }

    /**
     * Built at class load as the public DCIM folder plus the package name plus images, so
     * BaseApplication.getAppContext() is called at that point.
     */
    public static final String IMAGE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()+ File.separator+BaseApplication.getAppContext().getPackageName()+File.separator+"images";



    /**
     * 判断网络是否可用
     */
    public static Boolean isNetworkReachable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo current = cm.getActiveNetworkInfo();
        // No active network yields false before isAvailable is ever reached.
        if (current == null) {
            return false;
        }
        return (current.isAvailable());
    }
}
