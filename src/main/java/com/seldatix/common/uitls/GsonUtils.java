/*
 * Shares one Gson, built once when the class loads, across the app.
 */
package com.seldatix.common.uitls;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }
}
