/*
 * Saves images to shared storage in two ways. The URL constructor downloads a remote file into the
 * Downloads folder, under the package name. The base64 constructor decodes a data URL into a
 * bitmap and writes it as a JPEG under ConstantValues.IMAGE_PATH. Each constructor first asks for
 * the media permissions that getFromAlbumPermission chooses and starts work only when all of them
 * are granted. Network and decode work runs on the io scheduler, while results, toasts and
 * media-scan broadcasts happen on the main thread; a successful save posts a PosterEvent on
 * EventBus.
 */
package com.seldatix.eilearn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.seldatix.eilearn.MApplication;
import com.seldatix.eilearn.config.ConstantValues;
import com.seldatix.eilearn.config.PosterEvent;
import com.seldatix.eilearn.entity.AppDownloadEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 保存图片
 */
public class SavePosterUtils {


    /**
     * Used for toasts, broadcasts and navigation to settings, so it has to stay valid until the
     * save finishes.
     */
    private Activity context;

    /**
     * Set only by the URL constructor; downloadImg works from its own argument.
     */
    private String imgUrl;

    /**
     * 相册权限获取
     */
    public static String[] getFromAlbumPermission(Context context) {
        String[] fromAlbumPermission;
        // The choice follows the app's targetSdkVersion, not the device's version: a target of 33
        // (TIRAMISU) or higher asks for the two granular media permissions, and a lower target
        // asks for the legacy external storage pair.
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            fromAlbumPermission = new String[]{Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO};
        } else {
            fromAlbumPermission = new String[]{Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE};
        }
        return fromAlbumPermission;
    }

/**
     * 相册和摄像头权限获取
     */
    public static String[] getFromCameraPermission(Context context) {
        String[] fromCameraPermission;
        // Same rule as getFromAlbumPermission, with CAMERA added to either set; the camera
        // overload in HasPermissionUtils uses it.
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            fromCameraPermission = new String[]{Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.CAMERA};
        } else {
            fromCameraPermission = new String[]{Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE, Permission.CAMERA};
        }
        return fromCameraPermission;
    }

    public SavePosterUtils(Activity context, String imgUrl) {
        this.context = context;
        this.imgUrl = imgUrl;
            //安卓11及以上需要所有文件访问权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                context.startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
                // Returning here means nothing is downloaded on this call; the caller has to
                // construct the object again after the user grants access.
                return;
            }
        XXPermissions.with(context).permission(SavePosterUtils.getFromAlbumPermission(context)).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // A partial grant ends silently, with no download, no toast and no settings
                    // prompt.
                    if (!all) {
                        return;
                    }
                    downloadImg(imgUrl);
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    if (never) {
                        XXPermissions.startPermissionActivity(SavePosterUtils.this.context, permissions);
                    }
                }
            });
        }


    /**
     * Saves a data URL such as "data:image/png;base64,..." from base64Image; type is never read.
     */
    public SavePosterUtils(Activity context, int type, String base64Image) {
        this.context = context;
        XXPermissions.with(context).permission(SavePosterUtils.getFromAlbumPermission(context)).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                // Decoding runs on the io scheduler, and onNext writes the bitmap on the main
                // thread, where the toasts from saveBitmap2file can be shown.
                Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                        // Only the text after the first comma is decoded; input with no comma
                        // throws here, and onError shows the failure toast.
                        byte[] bytes = Base64.decode(base64Image.split(",")[1], Base64.DEFAULT);
                        // decodeByteArray returns null for bytes it cannot decode, and RxJava 2
                        // turns a null onNext into an error, which likewise shows the toast.
                        e.onNext(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Bitmap>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Bitmap bitmap) {
                                saveBitmap2file(bitmap);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    XXPermissions.startPermissionActivity(SavePosterUtils.this.context, permissions);
                }
            }
        });


    }


    /**
     * Streams imgUrl to disk on the io scheduler and emits the same AppDownloadEntity after each
     * chunk of up to 1024 bytes, then once more with status 1 when done; the main-thread observer
     * skips any emission whose status is 0.
     */
    public void downloadImg(String imgUrl) {
        Observable.create((ObservableEmitter<AppDownloadEntity> emitter) -> {
            try {
                URL url = new URL(imgUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                InputStream is = conn.getInputStream();
                conn.setConnectTimeout(10000);
                String status = Environment.getExternalStorageState();
                // Without mounted external storage, the stream reports an error and the failure
                // toast is shown.
                if (status.equals(Environment.MEDIA_MOUNTED)) {
                    String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator
                            + MApplication.getInstance().getPackageName()
                            + File.separator;
                    // The file name is everything after the last slash, so a URL ending in
                    // /p/a.png gives a.png; a query such as a.png?v=2 stays in the name, and then
                    // none of the extensions checked below match.
                    File file = new File(dirPath, imgUrl.substring(imgUrl.lastIndexOf("/") + 1));
                    // An existing file with the same name is deleted so the new download replaces
                    // it; the directory is created only on the other branch, because an existing
                    // file means the directory already exists.
                    if (file.exists()) {
                        file.delete();
                    } else {
                        File fileDir = new File(dirPath);
                        if (!fileDir.exists()) {
                            fileDir.mkdirs();
                        }
                    }
                    FileOutputStream fos = new FileOutputStream(file);
                    int length = 0;
                    byte[] buffer = new byte[1024];
                    AppDownloadEntity entity = new AppDownloadEntity();
                    // getContentLength returns -1 when the server sends no length.
                    entity.fileAllSize = conn.getContentLength();
                    entity.file = file;
                    // Every download gets the same manageId.
                    entity.manageId = 10000;
                    while ((length = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                        entity.setCurrSize(length);
                        emitter.onNext(entity);
                    }
                    fos.close();
                    is.close();
                    // 1：下载完成
                    entity.status = 1;
                    emitter.onNext(entity);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("SD卡不可读写"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception during the transfer, file errors included, is reported with the
                // network error message and shows the failure toast.
                emitter.onError(new Exception("网络异常"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppDownloadEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AppDownloadEntity downInfo) {
                        // For any nonzero status, such as the final 1, common image and video
                        // extensions trigger a media-scan broadcast so the file is added to the
                        // media store.
                        if (downInfo.status == 0) {
                            return;
                        } else {
                            if (downInfo.file == null) {
                                return;
                            }
                            String absolutePath = downInfo.file.getAbsolutePath();
                            if (absolutePath.endsWith(".mp4")
                                    || absolutePath.endsWith(".png")
                                    || absolutePath.endsWith(".jpg")
                                    || absolutePath.endsWith(".jpeg")
                                    || absolutePath.endsWith(".gif")) {
                                Log.e("tom--->", downInfo.file.getAbsolutePath());
                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + downInfo.file.getAbsolutePath())));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // Success is reported only here, after the stream completes, together with
                        // the PosterEvent that EventBus subscribers receive.
                        Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new PosterEvent());
                    }
                });
    }

    /**
     * Fetches and decodes an image with a GET request and a two-second connect timeout; a response
     * other than 200, a malformed URL or an I/O error gives null.
     */
    private Bitmap getBitmap(String urlPath) {
        Bitmap bitmap = null;
        URL url;
        try {
            url = new URL(urlPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(2 * 1000);

            conn.connect();

            if (conn.getResponseCode() == 200) {
                InputStream input = conn.getInputStream();

                bitmap = BitmapFactory.decodeStream(input);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes bmp as a JPEG at quality 100 under a random UUID name, such as <uuid>.JPEG, in
     * ConstantValues.IMAGE_PATH; it runs on the caller's thread, which is the main thread when
     * called from the base64 constructor.
     */
    public void saveBitmap2file(Bitmap bmp) {
        String fileName = UUID.randomUUID().toString() + ".JPEG";
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            String filePath = ConstantValues.IMAGE_PATH + File.separator;
            File file = new File(filePath + fileName);
            try {
                // If the directory cannot be made, the FileOutputStream below throws and the
                // failure toast is shown.
                file.getParentFile().mkdirs();
                FileOutputStream fos = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // The event and the success toast come only after the stream has been flushed and
                // closed.
                EventBus.getDefault().post(new PosterEvent());
                Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show();
            }

            //保存图片后发送广播通知更新数据库
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath + fileName)));
        } else {
            Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
