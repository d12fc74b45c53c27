/*
 * Wipes what WebViews have stored: web storage and cookies through their managers, then the cache
 * and data folders on disk.
 */
package com.seldatix.eilearn.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import java.io.File;

public class WebViewTool {

    /**
     * Deletes the pages' stored data, cookies and the WebView's cache files.
     */
    public static void clearWebViewCache(Context context) {
        WebStorage.getInstance().deleteAllData();
        // A null callback means nothing waits for the removal to finish.
        CookieManager.getInstance().removeAllCookies(null);
        delete(new File(context.getCacheDir(), "WebView"));
        delete(context.getDir("webview", Context.MODE_PRIVATE));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete cannot remove a directory that still has
                // entries; listFiles is null for a plain or missing file, which then only gets its
                // own delete.
                delete(child);
            }
        }
        file.delete();
    }
}
