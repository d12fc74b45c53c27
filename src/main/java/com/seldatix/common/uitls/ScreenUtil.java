/*
 * Reads the screen's width and height in pixels from the given context's display metrics.
 */
package com.seldatix.common.uitls;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenWidthPix(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPix(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
