/*
 * Launches a document pick through a launcher the caller owns. When the caller passes the result
 * to onActivityResult, the pick becomes a file path. A file URI gives its path directly; any other
 * URI is copied into a cache folder under the provider's display name. The type set by the last
 * choiceFromAlbum call also sets the extension of any name made up here.
 */
package com.seldatix.eilearn.widget.photo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a picture or a video through the activity's launcher and hands the picked file's path to
 * the callback; picked content is copied into the app's cache first.
 */
public class ChoiceImageUtil {

    private final Activity activity;
    private final ActivityResultLauncher<Intent> launcher;
    /**
     * Kept from the launch until the result arrives, where displayName reads it.
     */
    private String type = "image";

    public ChoiceImageUtil(Activity activity, ActivityResultLauncher<Intent> launcher) {
        this.activity = activity;
        this.launcher = launcher;
    }

    /**
     * type "video" picks a video, anything else a picture.
     */
    public void choiceFromAlbum(String type, boolean isCompress) {
        this.type = "video".equals(type) ? "video" : "image";
        // Only openable content is offered, so the copy below can open a stream on it.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(this.type + "/*").addCategory(Intent.CATEGORY_OPENABLE);
        launcher.launch(intent);
    }

    /**
     * A cancelled pick, or one whose content cannot be read, gives no callback.
     */
    public void onActivityResult(int resultCode, Intent data, ChoiceImageCallBack callBack) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // A file URI already names a path, so nothing is copied.
        if ("file".equals(uri.getScheme())) {
            callBack.onChoiceImage(uri.getPath(), false);
            return;
        }
        File dir = new File(activity.getCacheDir(), "picked");
        dir.mkdirs();
        // A pick with the same display name as an earlier one replaces that file, because the
        // output stream truncates it.
        File file = new File(dir, displayName(uri));
        // Any failure to open, read or write ends with no callback. A null stream from the
        // resolver fails on the first read and also ends up here.
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return;
        }
        callBack.onChoiceImage(file.getPath(), false);
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // no name: one is made below
        }
        // Example: a video pick whose name cannot be read is saved as picked_ followed by the
        // current milliseconds and .mp4.
        return "picked_" + System.currentTimeMillis() + ("video".equals(type) ? ".mp4" : ".jpg");
    }
}
