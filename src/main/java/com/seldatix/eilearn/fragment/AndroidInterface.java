/*
 * Exposes native features to the page loaded in an AgentWeb WebView. Each @JavascriptInterface
 * method is called from page script and parses its string or JSON arguments. It then either acts
 * on the Activity directly or posts an EventBus event for a subscriber to handle. Results reach
 * the page only through quickCallJs calls that name page functions: getRewards, userEnvReport and
 * getLongitudeLatitude. The login token is kept in SharedPreferences under "user_token" and is
 * written by goMain, synchronousToken and exitLogin, while onDestroy must be called by the owner
 * to dismiss an open video dialog.
 */
package com.seldatix.eilearn.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.seldatix.common.uitls.GsonUtils;
import com.seldatix.common.uitls.SharedPreferencesHelper;
import com.seldatix.eilearn.MApplication;
import com.seldatix.eilearn.R;
import com.seldatix.eilearn.WebViewActivity;
import com.seldatix.eilearn.config.GoExitLoginEvent;
import com.seldatix.eilearn.config.GoMainEvent;
import com.seldatix.eilearn.config.OpenScanActivityEvent;
import com.seldatix.eilearn.config.SelectFileEvent;
import com.seldatix.eilearn.entity.ChatMessage;
import com.seldatix.eilearn.entity.SendChatMessage;
import com.seldatix.eilearn.utils.SavePosterUtils;
import com.seldatix.eilearn.utils.SystemUtils;
import com.seldatix.eilearn.utils.wxpay.Wxpay;
import com.seldatix.eilearn.widget.CustomDialog;
import com.seldatix.eilearn.widget.PlayVideoDialog;
import com.just.agentweb.AgentWeb;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.interstitial.WMInterstitialAd;
import com.velrilio.sdk.interstitial.WMInterstitialAdListener;
import com.velrilio.sdk.interstitial.WMInterstitialAdRequest;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.reward.WMRewardAd;
import com.velrilio.sdk.reward.WMRewardAdListener;
import com.velrilio.sdk.reward.WMRewardAdRequest;
import com.velrilio.sdk.reward.WMRewardInfo;
import com.ixlalix.didi.DiDiSDK;
import com.ixlalix.meituan.MTSDK;
import com.ixlalix.oil.OilSDK;
import com.ixlalix.pinduoduo.PDDSDK;
import com.ixlalix.taobao.TBSDK;
import com.ixlalix.taobao.TaobaoBridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidInterface {

    /**
     * Activity used to start activities, show dialogs and toasts, and build the ad objects; it is
     * held for the whole life of this bridge.
     */
    private Activity context;
    private AgentWeb mAgentWeb;
    /**
     * Assigned once in the constructor around the same WebView, so deeplink and requestTaobaoApi
     * act on the page that owns this bridge.
     */
    private TaobaoBridge taobaoBridge;
    /**
     * Share target read by the worker threads in wechatShare: 0 when the page sends shareType "1",
     * otherwise 1.
     */
    private int shareType;
    /**
     * Kept only so onDestroy can dismiss the dialog most recently opened by onPlayVideo.
     */
    private PlayVideoDialog playVideoDialog;

    public AndroidInterface(Activity context, AgentWeb mAgentWeb) {
        this.context = context;
        this.mAgentWeb = mAgentWeb;

        // getWebCreator().getWebView() must already return the WebView here, so AgentWeb has to be
        // fully built before this bridge is constructed.
        taobaoBridge = new TaobaoBridge(mAgentWeb.getWebCreator().getWebView());
    }

    /**
     * 加载并播放激励视频广告，获得奖励后回调给网页
     */
    @JavascriptInterface
    public void toMain(String json) throws JSONException {
        // Invalid JSON makes this constructor throw the declared JSONException; only the optional
        // keys placementId, userId and orderNo are read.
        JSONObject jsonObject = new JSONObject(json);

        //广告id
        String placementId = "4116585683973314";
        // A missing placementId keeps the built-in default assigned just above.
        if (jsonObject.has("placementId")) {
            placementId = jsonObject.getString("placementId");
        }

        //用户id
        String userId = String.valueOf(System.currentTimeMillis());
        // Without a userId, the current time in milliseconds, as a decimal string, serves as the
        // user id, so each such call gets its own value.
        if (jsonObject.has("userId")) {
            userId = jsonObject.getString("userId");
        }

        //订单号
        String orderNo = jsonObject.has("orderNo") ? jsonObject.getString("orderNo") : "";

        // These options travel with the request; orderNo is an empty string when the JSON lacks
        // it, and placementId and userId are also passed as the request's own arguments.
        Map<String, Object> options = new HashMap<>();
        // 用户唯一标识
        options.put("user_id", userId);
        // 订单号
        options.put("order_no", orderNo);
        // 广告位id
        options.put("reward_ad_id", placementId);
        // Declared final so the anonymous listener below can reach it to show and destroy the ad;
        // every toMain call creates a new ad object.
        final WMRewardAd windRewardedVideoAd = new WMRewardAd(context, new WMRewardAdRequest(placementId, userId, options));

        // The listener is set before the loadAd call at the end, because the load result is what
        // triggers showing.
        windRewardedVideoAd.setRewardedAdListener(new WMRewardAdListener() {
            /**
             * 广告加载成功回调，就绪后直接播放
             * @param placementId 广告位ID
             */
            @Override
            public void onVideoAdLoadSuccess(final String placementId) {
                Log.d("lance", "开启初始化Success" + System.currentTimeMillis() / 1000);
                Log.d("lance", "------onVideoAdLoadSuccess------" + placementId);

                // An empty map is passed to show; it shadows the request options of the outer
                // method and carries nothing.
                final HashMap<String, String> options = new HashMap<>();

                // show runs only when the ad reports ready; if it is not ready, nothing is shown
                // and there is no retry.
                if (windRewardedVideoAd != null && windRewardedVideoAd.isReady()) {
                    windRewardedVideoAd.show(context , options);
                }
            }

            /**
             * 奖励播放结束回调
             * @param info AdInfo 广告数据
             */
            @Override
            public void onVideoAdPlayEnd(AdInfo info) {
                Log.d("lance", "------onVideoAdPlayEnd------" + info.getPlacementId());
            }

            /**
             * 视频广告开始回调
             * @param info AdInfo 广告数据
             */
            @Override
            public void onVideoAdPlayStart(AdInfo info) {
                Log.d("lance", "开启初始化Start" + System.currentTimeMillis() / 1000);
                Log.d("lance", "------onVideoAdPlayStart------" + info.getPlacementId());
            }

            /**
             * 奖励页 点击
             * @param info AdInfo 广告数据
             */
            @Override
            public void onVideoAdClicked(AdInfo info) {
                Log.d("lance", "------onVideoAdClicked------" + info.getPlacementId());
            }

            /**
             * 激励视频广告关闭回调
             * @param info AdInfo 广告数据
             */
            @Override
            public void onVideoAdClosed(AdInfo info) {
                Log.d("lance", "------onVideoAdClosed------" + info.getPlacementId());
                Log.d("lance", "------onVideoAdClosed------" + info.toString());
                // Destroying on close frees this one-shot ad, since it is never reused after
                // playing.
                if (windRewardedVideoAd != null) {
                    windRewardedVideoAd.destroy();
                }
            }

            /**
             * 奖励回调
             * @param rewardApi AdInfo 广告数据
             * @param rewardInfo WMRewardInfo 奖励数据
             */
            @Override
            public void onVideoRewarded(AdInfo rewardApi, final WMRewardInfo rewardInfo) {
                Log.d("lance", "------onVideoRewarded------" + rewardInfo.toString() + ":" + rewardApi.getPlacementId());
                // The AdInfo and the WMRewardInfo are serialized together as one JSON object with
                // keys adInfo and rewardInfo, and that object becomes the argument of the page's
                // getRewards function.
                Map map = new HashMap<>();
                map.put("adInfo" ,rewardApi);
                map.put("rewardInfo" ,rewardInfo);

                //回调给webview里的方法
                Log.d("lance", GsonUtils.getInstance().toJson(map));
                // The page is called only on a reward; close, play end and errors are only logged,
                // so the page gets no call when no reward is granted.
                if (mAgentWeb != null) {
                    Log.d("lance", "getRewards");
                    mAgentWeb.getJsAccessEntrace()
                            .quickCallJs("getRewards", GsonUtils.getInstance().toJson(map));
                }
            }

            /**
             * 广告加载失败时 回调
             * @param error WindMillError 加载失败原因
             * @param placementId 广告id
             */
            @Override
            public void onVideoAdLoadError(final WindMillError error, final String placementId) {
                // Load failure is only logged and nothing is sent to the page, so the page cannot
                // tell a failed load from one still in progress.
                Log.d("lance", "------onVideoAdLoadError------" + error.toString() + ":" + placementId);
            }

            /**
             * 广告播放失败时 回调
             * @param error WindMillError 播放失败原因
             * @param placementId  包含广告位id
             */
            @Override
            public void onVideoAdPlayError(final WindMillError error, final String placementId) {
                Log.d("lance", "------onVideoAdPlayError------" + error.toString() + ":" + placementId);
            }
        });

        // Starts the asynchronous load and returns; everything after this happens in the listener
        // callbacks above.
        windRewardedVideoAd.loadAd();
    }

    /**
     * 加载并播放插屏广告
     */
    @JavascriptInterface
    public void toMeInsertAd(String json) throws JSONException {
        // Follows the same load-then-show flow as toMain, but placementId defaults to an empty
        // string and there is no order number.
        JSONObject jsonObject = new JSONObject(json);

        //广告id
        String placementId = "";
        if (jsonObject.has("placementId")) {
            placementId = jsonObject.getString("placementId");
        }

        //用户id
        String userId = String.valueOf(System.currentTimeMillis());
        if (jsonObject.has("userId")) {
            userId = jsonObject.getString("userId");
        }

        Map<String, Object> options = new HashMap<>();
        // 用户唯一标识
        options.put("user_id", userId);
        final WMInterstitialAd windInterstitialAd = new WMInterstitialAd(context, new WMInterstitialAdRequest(placementId, userId, options));
        // Unlike the reward listener, this one never calls into the page; every outcome is only
        // shown, logged or destroyed.
        windInterstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            /**
             * 广告加载成功时 回调，就绪后直接播放
             * @param placementId 广告id
             */
            @Override
            public void onInterstitialAdLoadSuccess(final String placementId) {
                Log.d("lance", "------onInterstitialAdLoadSuccess------" + placementId);
                final HashMap<String, String> options = new HashMap<>();

                // The ad is shown as soon as it loads and reports ready, with an empty options
                // map.
                if (windInterstitialAd != null && windInterstitialAd.isReady()) {
                    windInterstitialAd.show(context, options);
                }
            }

            /**
             * 播放开始后的回调
             * @param info AdInfo广告数据
             */
            @Override
            public void onInterstitialAdPlayStart(AdInfo info) {
                Log.d("lance", "------onInterstitialAdPlayStart------" + info.getPlacementId());
            }

            /**
             * 广告播完时的回调方法
             * @param info AdInfo广告数据
             */
            @Override
            public void onInterstitialAdPlayEnd(AdInfo info) {
                Log.d("lance", "------onInterstitialAdPlayEnd------" + info.getPlacementId());
            }

            /**
             * 广告被用户点击时的回调方法
             * @param info AdInfo广告数据
             */
            @Override
            public void onInterstitialAdClicked(AdInfo info) {
                Log.d("lance", "------onInterstitialAdClicked------" + info.getPlacementId());
            }

            /**
             * 广告被关闭时的回调方法
             * @param info AdInfo广告数据
             */
            @Override
            public void onInterstitialAdClosed(AdInfo info) {
                Log.d("lance", "------onInterstitialAdClosed------" + info.getPlacementId());
                // Each call builds a new interstitial, so it is destroyed once closed.
                if (windInterstitialAd != null) {
                    windInterstitialAd.destroy();
                }
            }

            /**
             * 广告加载失败时 回调
             * @param error WindMillError 加载失败原因
             * @param placementId 广告id
             */
            @Override
            public void onInterstitialAdLoadError(final WindMillError error, final String placementId) {
                Log.d("lance", "------onInterstitialAdLoadError------" + error.toString() + ":" + placementId);
            }

            /**
             * 广告播放失败时 回调
             * @param error WindMillError 播放失败原因
             * @param placementId 广告id
             */
            @Override
            public void onInterstitialAdPlayError(final WindMillError error, final String placementId) {
                Log.d("lance", "------onInterstitialAdPlayError------" + error.toString() + ":" + placementId);
            }
        });

        // Starts the asynchronous load; the listener above drives the rest.
        windInterstitialAd.loadAd();
    }


    /**
     * 前往首页Activity
     */
    @JavascriptInterface
    public void goMain() {
        // This no-argument overload clears the stored token before posting GoMainEvent(1), while
        // the overload below stores a given token instead.
        SharedPreferencesHelper.getInstance().put("user_token" ,"");
        EventBus.getDefault().post(new GoMainEvent(1));
    }



    /**
     * 前往首页Activity
     */
    @JavascriptInterface
    public void goMain(String tokenStr) {
        // Stores the token exactly as given, without checking it, and then posts the same
        // GoMainEvent(1).
        SharedPreferencesHelper.getInstance().put("user_token" ,tokenStr);
        EventBus.getDefault().post(new GoMainEvent(1));
    }

    /**
     * 切换token
     */
    @JavascriptInterface
    public void synchronousToken(String tokenStr) {
        // Compares the new token with the stored one first; TextUtils.equals treats two nulls as
        // equal, so an unchanged token returns without storing or posting.
        String token = SharedPreferencesHelper.getInstance().getString("user_token");
        if (TextUtils.equals(tokenStr, token))
            return;

        SharedPreferencesHelper.getInstance().put("user_token" ,tokenStr);
        // Only a changed token reaches here, and it posts GoMainEvent(2) rather than 1, so
        // subscribers can tell a token switch from a plain move to the main screen.
        EventBus.getDefault().post(new GoMainEvent(2));
    }


    /**
     * 获取吊起选择图片和吊起拍照和吊起选择文件的权限
     */
    @JavascriptInterface
    public void getPermission(int type, String fileType) {
        // No permission is requested here; both values are stored in MApplication statics for
        // every type, and only type 10 also posts a SelectFileEvent at once.
        MApplication.imageType = type;
        MApplication.fileType = fileType;

        if (type == 10) {
            EventBus.getDefault().post(new SelectFileEvent(type, fileType));
        }
    }

    /**
     * 获取吊起选择图片和吊起拍照和吊起选择文件的权限
     */
    @JavascriptInterface
    public void getPhonePermission(String json) {
        // Parses the JSON into SendChatMessage and copies its imageType and selectFileType; unlike
        // getPermission, the whole message object goes into the event.
        SendChatMessage sendChatMessage = GsonUtils.getInstance().fromJson(json, SendChatMessage.class);

        MApplication.imageType = sendChatMessage.imageType;
        MApplication.fileType = sendChatMessage.selectFileType;
        if (MApplication.imageType == 10) {
            EventBus.getDefault().post(new SelectFileEvent(sendChatMessage));
        }
    }

    @JavascriptInterface
    public void openWebView(String titleStr, String urlStr) {
        // Opens WebViewActivity with the URL and a default title, passed as extras named urlStr
        // and defaultTitleStr.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("urlStr", urlStr);
        intent.putExtra("defaultTitleStr", titleStr);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void exitLogin() {
        // Clears the stored token before posting GoExitLoginEvent, so a subscriber reading the
        // token sees it empty.
        SharedPreferencesHelper.getInstance().put("user_token" ,"");
        EventBus.getDefault().post(new GoExitLoginEvent());
    }



    /**
     * 保存海报
     */
    @JavascriptInterface
    public void toSavePoster(String imgUrl) {
        // On API 30 (VERSION_CODES.R) and later, saving needs all-files access; without it the
        // user gets this dialog instead of a save.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                new CustomDialog.Builder(context)
                        .setTitle("权限申请")
                        .setMessage("该功能需要启用本地文件访问权限，用于本地保存文件，请设置并找到“亿启赚”，启用“授予所有文件的管理权限”")
                        .setNegativeButton("确定",(dialog, which) -> {
                            // Opens the system screen for granting all-files access; nothing is
                            // saved here, so the page has to call toSavePoster again after the
                            // grant.
                            Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                            context.startActivity(intent);
                            dialog.dismiss();
                        })
                        .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                        .create().show();
            } else {
                // Constructing SavePosterUtils starts the save; the object is not kept.
                new SavePosterUtils(context, imgUrl);
            }
        } else {
            new SavePosterUtils(context, imgUrl);
        }
    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    public void toSaveBase64Image(String imgBase64) {
        // The extra argument 1 selects the base64 form of SavePosterUtils instead of the URL form
        // used by toSavePoster, and no storage-access check is made on this path.
        new SavePosterUtils(context, 1, imgBase64);
    }

    /**
     * 微信登录
     */
    @JavascriptInterface
    public void wechatLogin() {
        // Builds an authorization request with user-info scope and a fixed state value and sends
        // it through the API held by Wxpay; this method returns nothing to the page.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "kingma_android";
        Wxpay.getInstance().getApi().sendReq(req);
    }

    /**
     * 微信分享
     */
    @JavascriptInterface
    public void wechatShare(String jsonStr) {
        // Parsed into a raw Map; only a value equal to the string "1" matches the checks below.
        Map map = GsonUtils.getInstance().fromJson(jsonStr, Map.class);
        // shareType "1" maps to 0, a send to a friend; any other value, including a missing key,
        // maps to 1.
        if ("1".equals(map.get("shareType"))) {
            //发送给好友
            this.shareType = 0;
        } else {
            //分享到朋友圈
            this.shareType = 1;
        }

        // Type "1" shares text on the calling thread, while "2" and "3" fetch from the network and
        // so run on new threads; any other type does nothing.
        if ("1".equals(map.get("type"))) {//发送文本信息
            Wxpay.getInstance().shareTxt(String.valueOf(map.get("text")));
        } else if ("2".equals(map.get("type"))) {//发送图片信息
            //开启一个新的线程进行网络工作
            new Thread(){
                @Override
                public void run() {
                    // The app name resource serves as the title, and each map value passes through
                    // String.valueOf, so a missing key becomes the text "null".
                    Wxpay.getInstance().shareNetImageToWx(context,shareType, context.getResources().getString(R.string.app_name), String.valueOf(map.get("poster")) ,String.valueOf(map.get("description")));
                }
            }.start();
        } else if ("3".equals(map.get("type"))) {//发送网页信息
            //开启一个新的线程进行网络工作
            new Thread(){
                @Override
                public void run() {
                    // The share values are read from the map inside the thread, and the same
                    // "null" text appears for any missing key.
                    Wxpay.getInstance().shareWebToWx(shareType,String.valueOf(map.get("title")),String.valueOf(map.get("description")), String.valueOf(map.get("imgUrl")) ,String.valueOf(map.get("linkUrl")));
                }
            }.start();
        }
    }


    /**
     * 获取系统信息
     */
    @JavascriptInterface
    public void getSystemInfo() {
        // Serializes the result of SystemUtils.getSystemInfo to JSON and passes it to the page
        // function userEnvReport.
        if (mAgentWeb != null) {
            mAgentWeb.getJsAccessEntrace()
                    .quickCallJs("userEnvReport", GsonUtils.getInstance().toJson(SystemUtils.getSystemInfo(context)));
        }
    }

    /**
     * 打开扫描页
     */
    @JavascriptInterface
    public void openScanActivity() {
        // Only posts OpenScanActivityEvent; opening the scanner is left to a subscriber.
        EventBus.getDefault().post(new OpenScanActivityEvent());
    }

    /**
     * 申请定位权限，获得后通知网页获取经纬度
     */
    @JavascriptInterface
    public void openLocationActivity() {
        // If fine location is already granted, the page is told at once to fetch coordinates;
        // otherwise the same call happens only after XXPermissions reports a grant.
        if (XXPermissions.isGranted(context,  Manifest.permission.ACCESS_FINE_LOCATION)) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("getLongitudeLatitude");
        } else {
            XXPermissions.with(context)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            mAgentWeb.getJsAccessEntrace().quickCallJs("getLongitudeLatitude");
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never is true when the user chose not to be asked again; only then
                            // does the dialog offer the settings screen, while a plain denial ends
                            // silently.
                            if (never) {
                                new CustomDialog.Builder(context)
                                        .setTitle("位置权限请求")
                                        .setMessage("需要定位权限才能实现功能，请转到应用的设置界面，请开启应用的相关权限。")
                                        .setNegativeButton("确定",(dialog, which) -> {
                                            XXPermissions.startPermissionActivity(context);
                                            dialog.dismiss();
                                        })
                                        .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                                        .create().show();
                            }
                        }
                    });
        }
    }

    @JavascriptInterface
    public void onPlayVideo(String json) {
        // Parsed as ChatMessage: previewUrl supplies the thumbnail and content supplies the video
        // URL.
        ChatMessage message = GsonUtils.getInstance().fromJson(json, ChatMessage.class);

        // Overwriting the field means onDestroy dismisses only the most recent dialog.
        playVideoDialog = new PlayVideoDialog.Builder(context)
                .setThumb(message.previewUrl)
                .setVideoUrl(message.content)
                .create();
        playVideoDialog.show();
    }

    /**
     * deeplink方式跳【只跳转，不回调】
     */
    @JavascriptInterface
    public void launchThirdPartyApp(String deeplink) {
        // Any URI scheme is accepted, and FLAG_ACTIVITY_NEW_TASK starts the target in its own
        // task.
        Uri uri = Uri.parse(deeplink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // When no installed app handles the URI, the ActivityNotFoundException is caught and
        // reported with a short toast instead of reaching the page call.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有找到可以处理该协议的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Not exposed to the page; the owning screen calls it on teardown to dismiss the dialog and
     * drop the reference.
     */
    public void onDestroy() {
        if (playVideoDialog != null) {
            playVideoDialog.dismiss();
            playVideoDialog = null;
        }
    }

    /**
     * 打开美团
     */
    @JavascriptInterface
    public void launchMeituan() {
        // Each launch method passes the Activity to its SDK's start method, and only launchJiayou
        // also forwards a user id from the page.
        MTSDK.start(context);
    }

    /**
     * 打开加油
     */
    @JavascriptInterface
    public void launchJiayou(String userId) {
        OilSDK.start(context, userId);
    }

    /**
     * 打开淘宝
     */
    @JavascriptInterface
    public void launchTaobao() {
        TBSDK.start(context);
    }

    @JavascriptInterface
    public void launchDiDi() {
        DiDiSDK.start(context);
    }

    @JavascriptInterface
    public void launchPinduoduo() {
        PDDSDK.start(context);
    }

    //************************ 全 局 桥 接 ************************//

    @JavascriptInterface
    public void deeplink(String link) {
        // Hands the link to the TaobaoBridge built around this page's WebView.
        if (taobaoBridge != null) {
            taobaoBridge.deeplink(link);
        }
    }



    /**
     * 请求淘宝接口
     *
     * @param param {string} json
     * @param fnName {string} 处理回调的方法名
     */
    @JavascriptInterface
    public void requestTaobaoApi(String param, final String fnName) {
        // Hands both strings to TaobaoBridge.jsRequest; this method returns nothing itself, so any
        // result has to arrive through the page function named by fnName.
        if (taobaoBridge != null) {
            taobaoBridge.jsRequest(param, fnName);
        }
    }
}
