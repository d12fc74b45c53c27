/*
 * Connects a WebView page's location prompts and file-upload requests to Android permissions, the
 * system picker and the camera. For a location prompt, it answers at once if fine location is
 * already granted; otherwise it asks the system directly, or shows a dialog first when the system
 * says a rationale should be shown. For uploads, MApplication.imageType selects the path: value 1
 * opens a GET_CONTENT picker, and any other value starts a camera capture into a new file. In both
 * cases the page's pending callback is kept in a field before the Activity is started for a
 * result. The host Activity receives that result and reads the callback and photo Uri back through
 * the getters to answer the page.
 */
package com.seldatix.eilearn.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.seldatix.eilearn.MApplication;
import com.seldatix.eilearn.config.ConstantValues;
import com.seldatix.eilearn.utils.HasPermissionUtils;
import com.seldatix.eilearn.widget.CustomDialog;
import com.just.agentweb.WebChromeClient;

import java.io.File;
import java.util.List;

/**
 * Holds per-instance state: the two pending callbacks, the capture file and its Uri. The request
 * methods fill this state and the host reads it back later, so the same instance must serve both
 * sides.
 */
public class MyWebViewChromeClient extends WebChromeClient {
    /**
     * Pending callback from the older openFileChooser overloads, which take a single Uri; it stays
     * set until the host answers it or a camera start fails.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser, which takes an array of Uris; answering it with
     * null tells the page nothing was chosen.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;

    /**
     * Request codes for the two picker paths; the host's onActivityResult tells them apart by
     * these values to pick which pending callback to answer.
     */
    public final static int FILECHOOSER_RESULTCODE = 1;
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    private Activity activity;
    /**
     * File the camera writes to; it is replaced with a new timestamped file on each capture.
     */
    private File mCurrentPhotoFile;
    /**
     * Uri handed to the camera as EXTRA_OUTPUT and exposed by getPhotoUri, so the host can pass
     * the captured image to the page.
     */
    private Uri uriForFile;
    //相机的返回码
    public static final int CAMERA_CROP_DATA = 3022;
    public MyWebViewChromeClient(Activity activity) {
        this.activity = activity;

    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        Log.d("data-->", "onGeolocationPermissionsHidePrompt");
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        Log.d("data-->", "onGeolocationPermissionsShowPrompt");
        // Already granted: allow and retain, so the WebView does not ask again for this origin.
        if (XXPermissions.isGranted(activity, Permission.ACCESS_FINE_LOCATION)) {
            callback.invoke(origin, true, true);
            return;
        }
        // 无需向用户解释权限用途时直接申请: the system asks the user, or refuses at once after
        // "don't ask again".
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Permission.ACCESS_FINE_LOCATION)) {
            requestLocation(origin, callback);
            return;
        }
        // The system asks for a rationale, so a dialog explains the request before the system
        // prompt.
        showLocation(origin, callback);
    }

    /**
     * 输出js中的日志
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

        Log.d("lance-->", consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of "
                + consoleMessage.sourceId());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        // With any imageType other than 1, the callback is stored before the camera starts, so a
        // failed start can still answer it.
        if (MApplication.imageType == 1)
            openFileChooserImpl(uploadMsg);
        else {
            mUploadMessage = uploadMsg;
            doTakePhoto();
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        Log.e("json-->", "openFileChooser");
        if (MApplication.imageType == 1)
            openFileChooserImpl(uploadMsg);
        else {
            mUploadMessage = uploadMsg;
            doTakePhoto();
        }
    }

    /**
     * Returning true tells the WebView the callback will be answered later, either by the host's
     * result handling or by the camera-failure path in doTakePhoto.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (MApplication.imageType == 1)
            openFileChooserImplForAndroid5(filePathCallback);
        else {
            mUploadMessageForAndroid5 = filePathCallback;
            doTakePhoto();
        }

        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

    }

    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        new HasPermissionUtils(activity, new HasPermissionUtils.OnHasPermission() {
            @Override
            public void onHasPermission() {
                String intentType = "image";
                if (!TextUtils.isEmpty(MApplication.fileType)) {
                    intentType = MApplication.fileType;
                }
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(intentType + "/*");
                activity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
            }
        });
    }

    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        new HasPermissionUtils(activity, new HasPermissionUtils.OnHasPermission() {
            @Override
            public void onHasPermission() {
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType((TextUtils.isEmpty(MApplication.fileType) ? "image" : MApplication.fileType) + "/*");

                // An explicit ACTION_CHOOSER with EXTRA_INTENT and EXTRA_TITLE, equivalent to the
                // createChooser call in the single-Uri path.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                activity.startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            }
        });
    }


    /**
     * Starts a full-size capture into a fresh file under the image directory. The intent is built
     * and started only inside the onHasPermission callback given to HasPermissionUtils.
     */
    protected void doTakePhoto() {
        new HasPermissionUtils(activity, new HasPermissionUtils.OnHasPermission() {
            @Override
            public void onHasPermission() {
                try {
                    File file = new File(getImageDownloadDir());
                    // Millisecond timestamp names, such as 1234567890123.jpg, keep successive
                    // captures in separate files.
                    mCurrentPhotoFile = new File(file, System.currentTimeMillis() + ".jpg");
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uriForFile = FileProvider.getUriForFile(activity, MApplication.getInstance().getPackageName() + ".fileprovider",
                                mCurrentPhotoFile);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                    } else {
                        uriForFile = Uri.fromFile(mCurrentPhotoFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                    }
                    // The request code is also sent as an extra named resultCode.
                    intent.putExtra("resultCode", CAMERA_CROP_DATA);
                    activity.startActivityForResult(intent, CAMERA_CROP_DATA);
                } catch (Exception e) {
                    e.printStackTrace();
                    // No camera was started, so the page's pending request is answered empty.
                    if (mUploadMessageForAndroid5 != null) {
                        mUploadMessageForAndroid5.onReceiveValue(null);
                        mUploadMessageForAndroid5 = null;
                    } else if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                }
            }
        },"");

    }

    /**
     * 获取相册文件资源位置
     */
    private String getImageDownloadDir() {
        // The trailing separator is dropped again by File, so the returned path has no trailing
        // separator.
        String path = ConstantValues.IMAGE_PATH + File.separator;// 图片保存路径

        File destDir = new File(path);
        if (!destDir.exists() ) {
            destDir.mkdirs();
        }
        return destDir.getPath();
    }

    /**
     * These accessors let the host Activity read the pending callbacks in onActivityResult, and
     * replace or clear them after answering.
     */
    public ValueCallback<Uri> getUploadMessage() {
        return mUploadMessage;
    }

    public ValueCallback<Uri[]> getUploadMessageForAndroid5() {
        return mUploadMessageForAndroid5;
    }

    public void setUploadMessage(ValueCallback<Uri> mUploadMessage) {
        this.mUploadMessage = mUploadMessage;
    }

    public void setUploadMessageForAndroid5(ValueCallback<Uri[]> mUploadMessageForAndroid5) {
        this.mUploadMessageForAndroid5 = mUploadMessageForAndroid5;
    }

    /**
     * Null until the first capture starts; after that it is the Uri of the most recent capture,
     * whether or not the camera returned an image.
     */
    public Uri getPhotoUri() {
        return uriForFile;
    }

    /**
     * 显示位置权限申请
     */
    private void showLocation(String origin, GeolocationPermissions.Callback callback) {
        // One button runs requestLocation and the other answers false without retaining; each
        // button dismisses the dialog after acting.
        new CustomDialog.Builder(activity)
                .setTitle("位置权限请求")
                .setMessage("网站 " + origin + " 请求获取您的位置信息，是否允许？")
                .setNegativeButton("允许", (dialog, which) -> {
                    requestLocation(origin, callback);
                    dialog.dismiss();
                })
                .setPositiveButton("拒绝", (dialog, which) -> {
                    callback.invoke(origin, false, false);
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * Asks for the location permission and answers the page from the result.
     */
    private void requestLocation(String origin, GeolocationPermissions.Callback callback) {
        // A grant answers with the "all" flag for both allow and retain; a denial answers false
        // for both, whether or not the user chose never to be asked again.
        XXPermissions.with(activity)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        callback.invoke(origin, all, all);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        callback.invoke(origin, false, false);
                    }
                });
    }
}
