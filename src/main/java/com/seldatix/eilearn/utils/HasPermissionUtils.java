/*
 * Asks for storage or media permissions, optionally with the camera, as soon as an object is
 * constructed, and runs the caller's callback only when every requested permission is granted. A
 * partial grant opens a dialog whose confirm button leads to the app's permission settings.
 * Permanently denied permissions send the user straight to the settings page for the denied list.
 * The object keeps no state; all the work happens in the callback objects the constructors create.
 */
package com.seldatix.eilearn.utils;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.seldatix.eilearn.widget.CustomDialog;

import java.util.List;

/**
 * 申请权限，获得后回调
 */
public class HasPermissionUtils {

    /**
     * A null activity returns before any request is made, so the callback never runs.
     */
    public HasPermissionUtils(Activity activity, OnHasPermission onHasPermission) {
        if (activity == null) {
            return;
        }
        XXPermissions.with(activity).permission(
                SavePosterUtils.getFromAlbumPermission(activity)
        ).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    showFromAlbumDialog(activity);
                    return;
                }
                if (onHasPermission != null) {
                    onHasPermission.onHasPermission();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // A denial that can still be asked again is ignored: there is no callback and no
                // dialog.
                if (never) {
                    XXPermissions.startPermissionActivity(activity, permissions);
                }
            }
        });
    }


    /**
     * The camera argument is never read; choosing this overload is what adds CAMERA to the
     * requested set. Unlike the other constructor, this one does not check activity for null.
     */
    public HasPermissionUtils(Activity activity, OnHasPermission onHasPermission, String camera) {

        XXPermissions.with(activity)
                .permission(SavePosterUtils.getFromCameraPermission(activity))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            showFromAlbumDialog(activity);
                            return;
                        }
                        if (onHasPermission != null) {
                            onHasPermission.onHasPermission();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(activity, permissions);
                        }
                    }
                });

    }


    /**
     * Both constructors use this for a partial grant; confirming opens the settings page without a
     * permission list, and either button dismisses the dialog.
     */
    private void showFromAlbumDialog(Activity activity) {
        new CustomDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("温馨提示")
                .setNegativeButton("取消", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    XXPermissions.startPermissionActivity(activity);
                    dialogInterface.dismiss();
                })
                .create()
                .show();
    }

    public interface OnHasPermission {
        void onHasPermission();
    }


}
