/*
 * Hosts a web app inside an AgentWeb WebView and links it to native features. initViews inflates
 * the layout, registers on the EventBus, prepares the image picker, builds the WebView and asks
 * the presenter for user info. The presenter answers through setUserInfoEntity, which starts the
 * WebSocket client, and through uploadSuccess or onFail. EventBus subscribers and presenter
 * callbacks pass their results into the page by calling named JavaScript functions through
 * quickCallJs. onActivityResult completes the chrome client's pending file-upload callbacks.
 * MApplication.url is rewritten after every page load and decides how the back key behaves.
 */
package com.seldatix.eilearn;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.seldatix.common.base.BaseActivity;
import com.seldatix.common.uitls.GsonUtils;
import com.seldatix.eilearn.config.ChatMessageEvent;
import com.seldatix.eilearn.config.ConstantValues;
import com.seldatix.eilearn.config.GoExitLoginEvent;
import com.seldatix.eilearn.config.GoMainEvent;
import com.seldatix.eilearn.config.OpenScanActivityEvent;
import com.seldatix.eilearn.config.PosterEvent;
import com.seldatix.eilearn.config.SelectFileEvent;
import com.seldatix.eilearn.config.WxLoginEvent;
import com.seldatix.eilearn.databinding.ActivityMainBinding;
import com.seldatix.eilearn.entity.SendChatMessage;
import com.seldatix.eilearn.entity.UserInfoEntity;
import com.seldatix.eilearn.fragment.AndroidInterface;
import com.seldatix.eilearn.fragment.MyWebViewChromeClient;
import com.seldatix.eilearn.presenter.MainPresenter;
import com.seldatix.eilearn.utils.SavePosterUtils;
import com.seldatix.eilearn.utils.SystemUtils;
import com.seldatix.eilearn.utils.WebViewTool;
import com.seldatix.eilearn.utils.netty.WebSocketClient;
import com.seldatix.eilearn.widget.CustomDialog;
import com.seldatix.eilearn.widget.photo.ChoiceImageCallBack;
import com.seldatix.eilearn.widget.photo.ChoiceImageUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.qrcore.util.QRScannerHelper;
import com.tencent.mm.opensdk.utils.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<MainPresenter, MainPresenter.View> implements MainPresenter.View {

    /**
     * Request codes that onActivityResult matches to choose which pending upload callback of
     * myWebViewChromeClient to complete: 1 completes the single-Uri callback, 2 the Uri-array
     * callback, and 3022 a camera capture whose photo Uri the chrome client holds.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    public static final int CAMERA_CROP_DATA = 3022;
    private MyWebViewChromeClient myWebViewChromeClient;
    private WebSocketClient webSocketClient;
    private ActivityMainBinding binding;
    private AndroidInterface androidInterface;
    private AgentWeb mAgentWeb;
    private String loadUrl;
    /**
     * Time of the last back press that showed the exit toast. It starts at zero, so the first
     * press on a root route always shows the toast.
     */
    private long mBackPressed;
    private static final int TIME_EXIT = 2000;
    /**
     * Created lazily by onOpenScanActivityEvent, so onActivityResult and
     * onRequestPermissionsResult use it only when it is non-null.
     */
    private QRScannerHelper mScannerHelper;



    @Override
    protected void initViews() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run during creation, because registerForActivityResult throws once the activity is
        // started; choiceImageUtil is built from the launcher it creates.
        intentActivityResult();
        initWebView();
        // The answer arrives later through setUserInfoEntity, which opens the WebSocket.
        mPresenter.getUserInfo();
        // Detects the soft keyboard on every layout pass by comparing the visible frame bottom
        // with the root height. For example, with a root of 2000 px and a visible bottom of 1200,
        // the gap is 800, which is above 300 (15%), so the content shrinks by 800. A 100 px gap
        // from a navigation bar stays below the threshold and resets the shrink to 0.
        binding.llData.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                binding.llData.getWindowVisibleDisplayFrame(rect);
                int screenHeight = binding.llData.getRootView().getHeight();
                int keypadHeight = screenHeight - rect.bottom;
                if (keypadHeight > screenHeight * 0.15) {
                    adjustWebViewHeight(keypadHeight);
                } else {
                    adjustWebViewHeight(0);
                }
            }
        });

    }


    /**
     * Sets llContent's height to llData's height minus the keyboard height. The early return skips
     * setLayoutParams when nothing changed; because this runs from a global layout listener, every
     * new layout request would fire the listener again.
     */
    private void adjustWebViewHeight(int keypadHeight) {
        ViewGroup.LayoutParams params = binding.llContent.getLayoutParams();
        if (params.height == binding.llData.getHeight() - keypadHeight) return;
        params.height = binding.llData.getHeight() - keypadHeight;
        binding.llContent.setLayoutParams(params);
    }

    /**
     * Attaches AgentWeb to llContent so it fills it and starts loading ConstantValues.HTTP_URL. It
     * then adjusts the WebView settings, swaps in the chrome client and registers the JavaScript
     * bridge. It is called once, from initViews.
     */
    public void initWebView() {
        myWebViewChromeClient = new MyWebViewChromeClient(this);
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(binding.llContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                // 使用默认进度条
                .useDefaultIndicator()

                // 安全类型
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Returning true swallows about:blank navigations. Any other request is
                        // left to the superclass; this overload does no scheme routing.
                        if (request.getUrl().toString().equals("about:blank")) {
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, request);
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        Log.e("devlog-->", error.getErrorCode() + "--" + error.getDescription());
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    }

                    // String-URL variant: http and https URLs load inside the WebView (false). Any
                    // other scheme is handed to launchThirdPartyApp and is not loaded here.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String webviewUrl) {
                        if (webviewUrl.equals("about:blank")) {
                            return true;
                        }
                        if (webviewUrl.startsWith("https") || webviewUrl.startsWith("http")) {
                            return false;
                        } else {
                            //调转其他地址
                            launchThirdPartyApp(mContext, webviewUrl);
                            return true;
                        }
                    }

                    @Override
                    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                        super.onPageStarted(webView, url, bitmap);
                    }

                    @Override
                    public void onPageFinished(WebView webView, String url) {
                        super.onPageFinished(webView, url);
                        // After every finished page, sends the device info from SystemUtils as
                        // JSON to the page's userEnvReport function.
                        mAgentWeb.getJsAccessEntrace().quickCallJs("userEnvReport", GsonUtils.getInstance().toJson(SystemUtils.getSystemInfo(mContext)));
                        loadUrl = url;
                        MApplication.url = url.substring(url.indexOf("#/") + 1);
                        if (MApplication.url.contains("?")) {
                            MApplication.url = MApplication.url.substring(0, MApplication.url.indexOf("?"));
                        }
                    }

                    @Override
                    public void onLoadResource(WebView webView, String url) {
                        super.onLoadResource(webView, url);
                    }


                })
                .createAgentWeb()
                .ready()
                .go(ConstantValues.HTTP_URL);
        WebSettings settings = mAgentWeb.getWebCreator().getWebView().getSettings();
        // Replaces the chrome client that AgentWeb installed with myWebViewChromeClient, whose
        // upload callbacks onActivityResult later completes.
        mAgentWeb.getWebCreator().getWebView().setWebChromeClient(myWebViewChromeClient);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setJavaScriptEnabled(true);//启用js
        settings.setSupportZoom(true);//允许页面支持缩放
        settings.setBlockNetworkImage(false);//禁止或允许WebView从网络上加载图片
        settings.setBuiltInZoomControls(true);//是否支持手势缩放
        settings.setDisplayZoomControls(false);//false:不显示webview缩放按钮
        settings.setUseWideViewPort(true);//支持viewport meta标签
        settings.setGeolocationEnabled(true);//获取地理位置权限
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小,自适应屏幕
        settings.setDomStorageEnabled(true);//现在网页中大部分都会使用到DOM storage API，如果不开启，就会使相应html无法显示的问题
        settings.setMediaPlaybackRequiresUserGesture(false);//播放音频，多媒体需要用户手动？设置为false为可自动播放
        androidInterface = new AndroidInterface(this, mAgentWeb);
        // Exposes androidInterface to the page's JavaScript under the name "seldatix".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("seldatix", androidInterface);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (androidInterface != null) {
            // The bridge's onDestroy runs on every pause, not only when the activity is destroyed.
            androidInterface.onDestroy();
        }
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Tears down the WebView lifecycle, stops and drops the socket client, and leaves the
        // EventBus so no further events reach this instance.
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (webSocketClient != null) {
            webSocketClient.stopWebSocket();
            webSocketClient = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onGoMainEvent(GoMainEvent goMainEvent) {
        // Type 1 reloads the start URL with a timestamp query, so each reload requests a distinct
        // URL. User info is refreshed for every event type and reaches setUserInfoEntity.
        if (goMainEvent.type == 1) {
            runOnUiThread(() -> mAgentWeb.getWebCreator().getWebView().loadUrl(ConstantValues.HTTP_URL + "?t=" + System.currentTimeMillis()));
        }
        mPresenter.getUserInfo();
    }


    @Subscribe
    public void onGoExitLoginEvent(GoExitLoginEvent goExitLoginEvent) {
        // Stops the socket but keeps the reference. A later setUserInfoEntity therefore only
        // updates the user id and does not create a new client.
        if (webSocketClient != null) {
            webSocketClient.stopWebSocket();
        }
    }

    @Subscribe
    public void onPosterEvent(PosterEvent posterEvent) {
        if (mAgentWeb != null) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("deletePoster", "");
        }
    }

    @Subscribe
    public void onWxLoginEvent(WxLoginEvent wxLoginEvent) {
        // The progress indicator is hidden whatever the outcome. Status 0 passes the authorization
        // code to the page's wechatLogin; any other status only shows a toast.
        hideProgress();
        String code = wxLoginEvent.getCode();
        if (wxLoginEvent.getStatus() == 0) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("wechatLogin", code);
        } else {
            toast("授权失败");
        }
    }

    @Override
    protected Class<MainPresenter> getPresenterClass() {
        return MainPresenter.class;
    }

    @Override
    protected Class<MainPresenter.View> getViewClass() {
        return MainPresenter.View.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled; auto-repeats from a held key fall through to
        // the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On a non-root route, back steps through the web history. On one of the four root routes, a
     * second press within 2000 ms ends the process. For example, a press at t=10000 with
     * mBackPressed at 0 gives a difference above 2000, so it shows the toast and stores 10000; a
     * press at 11500 (difference 1500) exits, while one at 12500 shows the toast again.
     */
    public void exit() {
        // Only the keys are used, as the set of root routes; the values are ignored.
        Map<String, String> map = new HashMap<>();
        map.put("/", "");
        map.put("/pages/chat/chat", "");
        map.put("/pages/video/video", "");
        map.put("/pages/me/me", "");
        if (!map.containsKey(MApplication.url)) {
            mAgentWeb.back();
            return;
        }
        if (System.currentTimeMillis() - mBackPressed > TIME_EXIT) {
            toast(getResources().getString(R.string.str_click_exit_again));
            mBackPressed = System.currentTimeMillis();
        } else {
            System.exit(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The scanner helper sees every result first, whatever its request code.
        if (mScannerHelper != null) {
            mScannerHelper.onActivityResult(requestCode, resultCode, intent);
        }
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (myWebViewChromeClient.getUploadMessage() == null) {
                return;
            }
            // A cancelled or empty result sends null, so the page's file input is still answered.
            // The callback is then cleared, so it is completed only once.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            myWebViewChromeClient.getUploadMessage().onReceiveValue(result);
            myWebViewChromeClient.setUploadMessage(null);
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (myWebViewChromeClient.getUploadMessageForAndroid5() == null) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The array callback gets an empty array, not null, when nothing was chosen.
            if (result != null) {
                myWebViewChromeClient.getUploadMessageForAndroid5().onReceiveValue(new Uri[]{result});
            } else {
                myWebViewChromeClient.getUploadMessageForAndroid5().onReceiveValue(new Uri[]{});
            }
            myWebViewChromeClient.setUploadMessageForAndroid5(null);
        } else if (requestCode == CAMERA_CROP_DATA) {
            // A cancelled capture leaves no photo, and the page gets none.
            Uri photoUri = resultCode == RESULT_OK ? myWebViewChromeClient.getPhotoUri() : null;
            // The array callback takes priority; the single-Uri callback is used only when no
            // array callback is pending.
            if (myWebViewChromeClient.getUploadMessageForAndroid5() != null) {
                myWebViewChromeClient.getUploadMessageForAndroid5().onReceiveValue(photoUri == null ? new Uri[]{} : new Uri[]{photoUri});
                myWebViewChromeClient.setUploadMessageForAndroid5(null);
            } else if (myWebViewChromeClient.getUploadMessage() != null) {
                myWebViewChromeClient.getUploadMessage().onReceiveValue(photoUri);
                myWebViewChromeClient.setUploadMessage(null);
            }
        } else {
            // Any other request code drops both pending callbacks without invoking them.
            myWebViewChromeClient.setUploadMessage(null);
            myWebViewChromeClient.setUploadMessageForAndroid5(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1111 requests the camera permission again through XXPermissions and starts the
        // scanner only when every permission is granted. Any other code reloads the WebView on the
        // UI thread.
        if(requestCode == 1111){
            XXPermissions.with(MainActivity.this)
                    .permission(SavePosterUtils.getFromCameraPermission(this))
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!all) {
                                showReqPermissionsDialog();
                                return;
                            }
                            if (mScannerHelper != null) {
                                mScannerHelper.startScanner();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never is true when the user denied permanently, so the system
                            // settings page is opened instead of asking again.
                            if (never) {
                                XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                            }
                        }
                    });
        }else {
            runOnUiThread(() -> mAgentWeb.getWebCreator().getWebView().reload());
        }
    }

    @Subscribe
    public void onOpenScanActivityEvent(OpenScanActivityEvent openScanActivityEvent) {
        // The permission is checked on every scan request. The scanner is created on the first
        // full grant, and its result is passed to the page's goScanPage function.
        XXPermissions.with(MainActivity.this)
                .permission(SavePosterUtils.getFromCameraPermission(MainActivity.this))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            showReqPermissionsDialog();
                            return;
                        }
                        if (mScannerHelper == null) {
                            mScannerHelper = new QRScannerHelper(MainActivity.this);
                            mScannerHelper.setCallBack(resultData -> mAgentWeb.getJsAccessEntrace().quickCallJs("goScanPage", resultData));
                        }
                        if (mScannerHelper != null) {
                            mScannerHelper.startScanner();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                        }
                    }
                });
    }


    /**
     * Shown when only some permissions were granted. One button opens the app's permission
     * settings; both buttons dismiss the dialog.
     */
    private void showReqPermissionsDialog() {
        //提示用户从设置中去打开
        new CustomDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage("需要读写及相机权限才能实现功能，请转到应用的设置界面，请开启应用的相关权限。")
                .setNegativeButton("确定", (dialog, which) -> {
                    // 跳转到应用设置界面
                    XXPermissions.startPermissionActivity(MainActivity.this);
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }


    @Subscribe
    public void onChatMessageEvent(ChatMessageEvent chatMessageEvent) {
        try {
            // Type 1 parses the socket text as JSON: code 1002 marks the connection as
            // established, code 2000 forwards the raw text to setMessageData, and other codes are
            // ignored. Type 2 forwards chat records, type 3 reconnects, and other types do
            // nothing.
            if (chatMessageEvent.type == 1) {
                JSONObject jsonObject = new JSONObject(chatMessageEvent.text);
                if (jsonObject.has("code") && jsonObject.getInt("code") == 1002) {
                    webSocketClient.setConnectionSuccess();
                } else if (jsonObject.has("code") && jsonObject.getInt("code") == 2000) {
                    mAgentWeb.getJsAccessEntrace().quickCallJs("setMessageData", chatMessageEvent.text);
                }
            } else if (chatMessageEvent.type == 2) {
                mAgentWeb.getJsAccessEntrace().quickCallJs("retChatRecords", chatMessageEvent.text);
            } else if (chatMessageEvent.type == 3) {
                if (webSocketClient != null) {
                    webSocketClient.resetConnection();
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


    }

    /**
     * Held across the picker round trip, because the launcher callback needs sendChatMessage from
     * the event that started it.
     */
    private SelectFileEvent mSelectFileEvent;
    private ActivityResultLauncher<Intent> mLauncher;
    private ChoiceImageUtil choiceImageUtil;

    @Subscribe
    public void onSelectFileEvent(SelectFileEvent selectFileEvent) {
        // Stored before the picker opens, so the result can be matched to this message.
        mSelectFileEvent = selectFileEvent;
        choiceImageUtil.choiceFromAlbum(selectFileEvent.sendChatMessage.selectFileType, false);
    }

    private void intentActivityResult() {
        // A result code of 1001 is skipped. Every other result goes to choiceImageUtil, and the
        // chosen path is uploaded with the message stored by onSelectFileEvent.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != 1001) {
                choiceImageUtil.onActivityResult(result.getResultCode(), result.getData(), new ChoiceImageCallBack() {
                    @Override
                    public void onChoiceImage(String imgPath, boolean isNetwork) {
                        super.onChoiceImage(imgPath, isNetwork);
                        Log.e("netty-->", imgPath);
                        mPresenter.uploadImage(mSelectFileEvent.sendChatMessage, imgPath);
                    }
                });
            }
        });
        choiceImageUtil = new ChoiceImageUtil(this, mLauncher);
    }


    @Override
    public void uploadSuccess(SendChatMessage sendChatMessage) {
        // Presenter callback after a successful upload: the serialized message is passed to the
        // page's sendFileMessage function.
        mAgentWeb.getJsAccessEntrace().quickCallJs("sendFileMessage", GsonUtils.getInstance().toJson(sendChatMessage));
    }

    @Override
    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        Log.e("devlog-->", "" + userInfoEntity.id);
        // On the first call, a background thread creates the client and calls resetConnection,
        // then exits its loop once it sees the field set. Later calls only change the user id on
        // the existing client.
        if (webSocketClient == null) {
            new Thread(() -> {
                while (true) {
                    if (webSocketClient == null) {
                        webSocketClient = new WebSocketClient(MainActivity.this, userInfoEntity.id);
                        webSocketClient.resetConnection();
                    } else {
                        break;
                    }
                }
            }).start();
        } else {
            webSocketClient.setUserId(userInfoEntity.id);
        }

    }

    @Override
    public void onFail() {
        // On failure, clears the WebView cache, including disk files, and then the caches that
        // WebViewTool handles.
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().clearCache(true);
        }
        WebViewTool.clearWebViewCache(this);
    }

    /**
     * Opens a non-http URL in an app registered for its scheme. Clearing the component and
     * selector lets the URL alone choose the handler. NEW_TASK allows a non-activity context to
     * start it. If no app can handle the URL, only a toast is shown.
     */
    public void launchThirdPartyApp(Context context, String url) {
        Uri parseUri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, parseUri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有找到可以处理该协议的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
