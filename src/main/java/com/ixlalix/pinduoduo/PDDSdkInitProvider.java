/*
 * A ContentProvider that stores no data and is used only for its onCreate, which sets a system
 * property choosing the logging implementation for the commons-logging classes used by the pop
 * SDK. Because the property is set when the provider is created, it is in place before those
 * classes look up their logger. Every data method is a no-op stub.
 */
package com.ixlalix.pinduoduo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

public class PDDSdkInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        //指定 commons-logging 使用 Jdk14Logger
        System.setProperty("com.dratalix.pop.ext.apache.commons.logging.Log",
                "com.dratalix.pop.ext.apache.commons.logging.impl.Jdk14Logger");
        // Returning true reports that the provider loaded successfully.
        return true;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // No data is served, so every query yields a null cursor.
        return null;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is stored, so no rows are deleted and the count is 0.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Likewise, no rows are updated.
        return 0;
    }
}
