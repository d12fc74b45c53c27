/*
 * Runs the launch flow: the first launch shows a consent dialog, and later launches go through a
 * version check that either offers an update or shows a splash ad before opening MainActivity. The
 * presenter answers through setVersionSuccess or onFail, and onFail retries the request. An update
 * downloads the APK on an RxJava io thread, reports progress on the main thread, and hands the
 * file to the system installer. The splash ad callbacks, onPause and onResume share
 * canJumpImmediately, so the activity moves on only once the ad has closed and it is in the
 * foreground.
 */
package com.seldatix.eilearn;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.seldatix.common.base.BaseActivity;
import com.seldatix.common.uitls.ScreenUtil;
import com.seldatix.common.uitls.SharedPreferencesHelper;
import com.seldatix.eilearn.advertising.SplashEyeAdHolder;
import com.seldatix.eilearn.advertising.SplashZoomOutManager;
import com.seldatix.eilearn.config.ConstantValues;
import com.seldatix.eilearn.databinding.ActivitySplashBinding;
import com.seldatix.eilearn.entity.AppDownloadEntity;
import com.seldatix.eilearn.entity.VersionEntity;
import com.seldatix.eilearn.presenter.SplashPresenter;
import com.seldatix.eilearn.utils.SavePosterUtils;
import com.seldatix.eilearn.utils.SpannableStringUtils;
import com.seldatix.eilearn.utils.SystemUtils;
import com.seldatix.eilearn.widget.CustomDialog;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.splash.IWMSplashEyeAd;
import com.velrilio.sdk.splash.WMSplashAd;
import com.velrilio.sdk.splash.WMSplashAdListener;
import com.velrilio.sdk.splash.WMSplashAdRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the activity and the presenter's View; BaseActivity uses the two class getters
 * below to build mPresenter before initViews runs.
 */
public class SplashActivity extends BaseActivity<SplashPresenter, SplashPresenter.View> implements SplashPresenter.View {
    private ActivitySplashBinding binding;
    /**
     * Nothing in this class assigns it, so it stays false and startAd passes
     * binding.splashContainer to the SDK.
     */
    private boolean isFullScreen;
    /**
     * Update details kept between the permission request and downloadApk, because the permission
     * callbacks run later.
     */
    private VersionEntity.VersionDTO mVersionDTO;
    private WMSplashAd splashAd;
    /**
     * Starts false so the first onResume does not jump; after that it is true only between an
     * onResume and the next onPause.
     */
    public boolean canJumpImmediately = false;
    /**
     * Counts silent retries in onFail; it is never reset, so once it passes 3 every later failure
     * shows the dialog.
     */
    private int failNum = 0;
    private int updateState;

    @Override
    protected void initViews() {
        // The binding must be set before anything else, because the download observer and startAd
        // both read its views.
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The flag defaults to true when never stored, so a fresh install gets the consent dialog
        // and skips the version check on that first run.
        if (SharedPreferencesHelper.getInstance().getBoolean(ConstantValues.IS_FIRST_COME, true)) {
            initAgreement();
        } else {
            mPresenter.getVersion();
        }
    }

    private void initAgreement() {
        // Builds one message with two clickable spans; each setClickSpan applies to the text
        // appended just before it.
        SpannableStringUtils.Builder ssb = SpannableStringUtils.getBuilder("在您使用亿启赚App之前，请认真阅读")
                .append("《用户协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Opens the agreement page in WebViewActivity, which reads the URL from
                        // "urlStr" and the title from "defaultTitleStr".
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("urlStr", ConstantValues.YHXY_URL);
                        intent.putExtra("defaultTitleStr", "用户协议");
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Draws the link text in the theme purple with no underline, so the spans
                        // look like links without default styling.
                        ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.purple_700));
                        ds.setUnderlineText(false);
                    }
                }).append("及").append("《隐私协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("urlStr", ConstantValues.YSXY_URL);
                        intent.putExtra("defaultTitleStr", "隐私协议");
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.purple_700));
                        ds.setUnderlineText(false);
                    }
                }).append("您同意并接受全部条款后方可开始使用亿启赚App。");
        CustomDialog dialog = new CustomDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage(ssb)
                .setNegativeButton("同意", (d, w) -> {
                    // The flag is stored before the SDK starts, so a crash later in this handler
                    // still skips the dialog on the next launch.
                    SharedPreferencesHelper.getInstance().put(ConstantValues.IS_FIRST_COME, false);
                    // SDK initialisation waits until the user accepts, and the first accepted
                    // launch goes straight to MainActivity without a version check.
                    MApplication.getInstance().initSDK();
                    jumpMainActivity();
                    d.dismiss();
                })
                .setPositiveButton("不同意", (d, w) -> {
                    // Declining ends the whole process, not just this activity; the dismiss after
                    // it runs only if exit returns.
                    System.exit(0);
                    d.dismiss();
                }).create();
        // Taps outside cannot close the dialog, so one of the two buttons must be chosen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected Class<SplashPresenter> getPresenterClass() {
        return SplashPresenter.class;
    }

    @Override
    protected Class<SplashPresenter.View> getViewClass() {
        return SplashPresenter.View.class;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground (for example to an ad landing page) blocks the jump until the
        // user comes back.
        canJumpImmediately = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True here means the ad closed while the activity was paused, so returning moves on to
        // MainActivity at once.
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true;
    }

    /**
     * 设置一个变量来控制当前开屏页面是否可以跳转，从广告落地页返回以后，才可以跳转到App主页。
     */
    private void jumpWhenCanClick() {
        // If the activity is in the foreground it jumps now. Otherwise it only arms the flag, and
        // the next onResume, after onPause has cleared it, is the call that jumps.
        if (canJumpImmediately) {
            jumpMainActivity();
        } else {
            canJumpImmediately = true;
        }
    }

    private void jumpMainActivity() {
        /*
         * 这里可以打开应用的主页
         */
        if (SplashEyeAdHolder.splashEyeAd != null) {
            // Hands the held ad view and this window's decor view to the zoom-out manager before
            // leaving; any throw is caught so navigation still happens.
            try {
                SplashZoomOutManager.getInstance(getApplicationContext()).setSplashInfo(SplashEyeAdHolder.splashEyeAd.getSplashView(),getWindow().getDecorView());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(this, MainActivity.class);
        // SINGLE_TOP reuses a MainActivity already on top, and finish removes the splash so Back
        // does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFail() {
        // The splash stays while the check is retried; the dialog offers to retry again or exit.
        if (failNum > 3){
            CustomDialog dialog = new CustomDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("网络异常，请您检查您的网络")
                    .setNegativeButton("重试", (d, w) -> {
                        // Retrying from the dialog leaves failNum as is, so any further failure
                        // brings the dialog straight back.
                        mPresenter.getVersion();
                        d.dismiss();
                    })
                    .setPositiveButton("退出", (d, w) -> {
                        System.exit(0);
                        d.dismiss();
                    }).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }else {
            failNum++;
            mPresenter.getVersion();
        }
    }

    @Override
    public void setVersionSuccess(VersionEntity versionEntity) {
        // Compares the installed version code with the server's now_version; a lower installed
        // code means an update is offered.
        long versionCode = SystemUtils.getVersionCode(this);
        if (versionCode < versionEntity.version.now_version) {
            // Holds the installed code the user chose to skip. If it matches, the dialog is not
            // shown again until a newer build is installed.
            int skippedVersionCode = SharedPreferencesHelper.getInstance().getInt("versionCode", 0);
            if (skippedVersionCode == versionCode) {
                jumpMainActivity();
            } else {
                CustomDialog dialog = new CustomDialog.Builder(mContext)
                        .setTitle("")
                        .setMessage(String.valueOf(versionEntity.version.version_tips))
                        .setPositiveButton("取消", (d, w) -> {
                            // When force is 0, cancelling records the installed code and
                            // continues. Any other value closes the splash, so the app cannot be
                            // used without updating.
                            if (versionEntity.version.force == 0) {
                                SharedPreferencesHelper.getInstance().put("versionCode", versionCode);
                                jumpMainActivity();
                            } else {
                                finish();
                            }
                            d.dismiss();
                        }).setNegativeButton("后台更新", (d, w) -> {
                            // The dialog closes here, and the rest of the flow continues in the
                            // permission callbacks and downloadApk.
                            reqDownloadApkPermission(versionEntity.version);
                            d.dismiss();
                        }).create();
                dialog.show();
            }
        } else {
            // The priority string picks which of the two ad configurations gives the status flag
            // and placement id; a status other than 1 skips the ad.
            if (TextUtils.equals(versionEntity.priority, "sigmob")) {
                if (versionEntity.sigmob.sigmob_splash_ad_status == 1) {
                    startAd(versionEntity.sigmob.sigmob_splash_ad_id);
                } else {
                    jumpMainActivity();
                }
            } else {
                if (versionEntity.gromore.splash_ad_status == 1) {
                    startAd(versionEntity.gromore.splash_ad_id);
                } else {
                    jumpMainActivity();
                }
            }
        }
    }

    /**
     * 发起开屏广告请求
     */
    public void startAd(String placementId) {
        // Extra request options give a fixed user id and the screen size in pixels; the "1" passed
        // to the request sits alongside them.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", "2");
        map.put("ad_key_width", ScreenUtil.getScreenWidthPix(this));
        map.put("ad_key_height", ScreenUtil.getScreenHeightPix(this));
        WMSplashAdRequest wmSplashAdRequest = new WMSplashAdRequest(placementId, "1", map);
        // Auto-hide is turned off, so leaving depends on onSplashClosed calling jumpWhenCanClick.
        wmSplashAdRequest.setDisableAutoHideAd(true);
        WMSplashAdListener splashAdListener = new WMSplashAdListener() {

            @Override
            public void onSplashAdSuccessPresent(AdInfo info) {
                Log.d("SplashAdLog", "------onSplashAdSuccessPresent------"+ info.getPlacementId());
            }

            @Override
            public void onSplashAdSuccessLoad(String placementId) {
                Log.d("SplashAdLog", "------onSplashAdSuccessLoad------" + splashAd.isReady() + ":" + placementId);
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String placementId) {
                Log.d("SplashAdLog", "------onSplashAdFailToLoad------" + windMillError.toString() + ":" + placementId);
                // A load failure goes straight to MainActivity without the foreground check,
                // because no ad was shown.
                jumpMainActivity();
            }

            @Override
            public void onSplashAdClicked(AdInfo info) {
                Log.d("SplashAdLog", "------onSplashAdClicked------" + info.getPlacementId());
            }

            @Override
            public void onSplashClosed(AdInfo info, IWMSplashEyeAd windMillSplashEyeAd) {
                Log.d("SplashAdLog", "------onSplashClosed------" + info.getPlacementId());
                // The close callback's eye-ad object is stored in the static holder for
                // jumpMainActivity to pass to SplashZoomOutManager.
                SplashEyeAdHolder.splashEyeAd = windMillSplashEyeAd;
                // Goes through the flag check so that a close while the user is on an ad landing
                // page waits for onResume.
                jumpWhenCanClick();
            }

        };

        splashAd = new WMSplashAd(this, wmSplashAdRequest, splashAdListener);
        if (isFullScreen)
            splashAd.loadAdAndShow(null);
        else
            splashAd.loadAdAndShow(binding.splashContainer);
    }

    /**
     * 存储权限
     */
    private void reqDownloadApkPermission(VersionEntity.VersionDTO version) {
        // Stored in a field because downloadApk reads the update URL from it after the
        // asynchronous permission result.
        mVersionDTO = version;
        updateState = 1;
        // Below API 30 only the album permission is requested. From API 30 it is requested only
        // once all-files access is already granted.
        if (Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager()) {
            // 申请权限
            XXPermissions.with(mContext)
                    .permission(SavePosterUtils.getFromAlbumPermission(mContext))
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant offers to cancel, which repeats the version check
                            // and shows the update dialog again, or to open the app's settings
                            // page.
                            if (!all) {
                                CustomDialog dialog = new CustomDialog.Builder(mContext)
                                        .setTitle("温馨提示")
                                        .setMessage("需要读写权限才能实现功能，请转到应用的设置界面，请开启应用的相关权限。")
                                        .setPositiveButton("取消", (d, w) -> {
                                            mPresenter.getVersion();
                                            d.dismiss();
                                        }).setNegativeButton("确定", (d, w) -> {
                                            XXPermissions.startPermissionActivity(mContext);
                                            d.dismiss();
                                        }).create();
                                dialog.show();
                                return;
                            }
                            downloadApk();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                // When the user has chosen never to be asked again, the system
                                // settings page for those permissions is opened instead.
                                XXPermissions.startPermissionActivity(mContext, permissions);
                            } else {
                                // Checked again, so the update dialog asks once more.
                                mPresenter.getVersion();
                            }
                        }

                    });
        } else {
            // Without all-files access, the version check runs again and the settings screen opens
            // on top of it, so the update dialog is waiting when the user returns.
            mPresenter.getVersion();
            Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            startActivity(intent);
        }
    }

    private void downloadApk() {
        // Returns silently when no update details were stored, so the download starts only from
        // reqDownloadApkPermission.
        if (mVersionDTO == null) {
            return;
        }
        // The emitter sends the same AppDownloadEntity once per chunk while status is 0, then once
        // more with status 1 before completing.
        Observable.create((ObservableEmitter<AppDownloadEntity> emitter) -> {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(mVersionDTO.update_url);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                is = connection.getInputStream();
                connection.setConnectTimeout(10000);
                String sdpath = null;
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    // The APK goes to Download/<package name>/ under external storage. When the
                    // file already exists it is deleted first, so its folder already exists;
                    // otherwise the folders are created.
                    sdpath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Download" + File.separator + MApplication.getInstance().getPackageName() + File.separator;
                    File apkFile = new File(sdpath, "yiqzh.apk");
                    if (apkFile.exists()) {// 判断文件是否存在
                        apkFile.delete();    // 删除已存在的文件
                    } else {
                        File file = new File(sdpath);
                        file.mkdirs();
                    }
                    fos = new FileOutputStream(apkFile);
                    // Reads in 1024-byte chunks, so progress is reported about once per kilobyte
                    // received.
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    AppDownloadEntity appDownloadEntity = new AppDownloadEntity();
                    // getContentLength returns -1 when the server sends no length, which the
                    // progress branch treats as unknown.
                    appDownloadEntity.fileAllSize = connection.getContentLength();
                    appDownloadEntity.file = apkFile;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        appDownloadEntity.setCurrSize(len);
                        emitter.onNext(appDownloadEntity);
                    }
                    fos.close();
                    is.close();
                    // Status 1 marks the last emission, which tells onNext to launch the
                    // installer.
                    appDownloadEntity.status = 1;
                    emitter.onNext(appDownloadEntity);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("SD卡不可读写"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including a failed stream, is reported to the observer with one
                // fixed network-error message.
                emitter.onError(new Exception("网络异常"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppDownloadEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppDownloadEntity appDownloadEntity) {
                        // Runs on the main thread because of observeOn, so it may touch views
                        // directly.
                        updateState = 2;
                        if (appDownloadEntity.status == 0) {
                            binding.cvProgress.setVisibility(View.VISIBLE);
                            // Without a content length the size is unknown, and the bar stays at 0.
                            int progress = (int) (appDownloadEntity.fileAllSize > 0 ? appDownloadEntity.currSize * 100L / appDownloadEntity.fileAllSize : 0);
                            binding.progressBar.setMax(100);
                            binding.progressBar.setProgress(progress);
                            binding.tvProgress.setText(progress + "%");
                        } else {
                            // On the final emission the bar is set to 100 whatever the last
                            // computed percentage was.
                            binding.progressBar.setProgress(100);
                            toast("更新完成");
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (appDownloadEntity.file == null) {
                                return;
                            }
                            // From API 24 the file is shared through the FileProvider authority
                            // "<package>.fileprovider"; older versions pass a plain file URI.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Uri uri = FileProvider.getUriForFile(mContext, MApplication.getInstance().getPackageName() + ".fileprovider", appDownloadEntity.file);
                                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                SplashActivity.this.startActivity(intent);
                            } else {
                                intent.setDataAndType(Uri.fromFile(appDownloadEntity.file), "application/vnd.android.package-archive");
                                startActivity(intent);
                            }
                            // The splash closes once the installer is started; onComplete still
                            // arrives afterwards and hides the progress views.
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error message and reveals tvDownload; the progress view is
                        // left as it was.
                        toast(e.getMessage());
                        binding.tvDownload.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        // Hides both the progress card and the download text once the stream
                        // finishes normally.
                        binding.cvProgress.setVisibility(View.GONE);
                        binding.tvDownload.setVisibility(View.GONE);
                    }

                });
    }
}
