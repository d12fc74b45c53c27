package com.seldatix.eilearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.seldatix.eilearn.widget.NewsGSYVideoPlayer;
import com.seldatix.eilearn.wxapi.WXEntryActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.List;
import java.util.stream.Collectors;

import helpers.Await;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AdsWechatVideoTest extends MainScreenTestBase {

    @Test
    public void rewardVideoRewardsThePage() throws Exception {
        open();
        bridge.toMain("{\"placementId\":\"4116585683973314\",\"userId\":\"10001\",\"orderNo\":\"A1\"}");
        ShadowLooper.idleMainLooper();
        assertTrue(lastJs().startsWith("javascript:getRewards('{"));
        assertTrue(lastJs().contains("\"placementId\":\"4116585683973314\""));
        assertTrue(lastJs().contains("\"order_no\":\"A1\""));
    }

    @Test
    public void unknownPlacementFailsToLoadAndInterstitialCloses() throws Exception {
        open();
        bridge.toMain("{\"placementId\":\"0000\"}");
        bridge.toMeInsertAd("{\"placementId\":\"4116585683973315\"}");
        ShadowLooper.idleMainLooper();
        List<String> logs = ShadowLog.getLogsForTag("lance").stream().map(l -> l.msg).collect(Collectors.toList());
        assertTrue(logs.stream().anyMatch(m -> m.startsWith("------onVideoAdLoadError------")));
        assertTrue(logs.contains("------onInterstitialAdClosed------4116585683973315"));
        assertTrue(!lastJs().contains("getRewards"));
    }

    private void toWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /**
     * Plays the WeChat app's part: answers a login to the app's WXEntryActivity.
     */
    private void wechatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        Context wechat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(wechat, args);
        Intent answer = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    @Test
    public void wechatLoginCodeReachesThePage() {
        toWechat();
        open();
        bridge.wechatLogin();
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(request.getExtras()).scope);
        wechatAnswers(0, "wx-code-1");
        assertEquals("javascript:wechatLogin('wx-code-1')", lastJs());
        wechatAnswers(-4, null);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
    }

    private SendMessageToWX.Req shared() {
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return new SendMessageToWX.Req(shadowOf(app).getNextStartedActivity().getExtras());
    }

    @Test
    public void wechatSharesTextImageAndWebPage() {
        toWechat();
        open();
        bridge.wechatShare("{\"type\":\"1\",\"shareType\":\"1\",\"text\":\"一起来赚\"}");
        SendMessageToWX.Req text = shared();
        assertEquals("一起来赚", ((WXTextObject) text.message.mediaObject).text);
        bridge.wechatShare("{\"type\":\"2\",\"shareType\":\"2\",\"poster\":\"https://app.example/poster/share.png\",\"description\":\"海报\"}");
        SendMessageToWX.Req image = shared();
        assertTrue(image.message.mediaObject instanceof WXImageObject);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, image.scene);
        bridge.wechatShare("{\"type\":\"3\",\"shareType\":\"2\",\"title\":\"邀请\",\"description\":\"来玩\",\"imgUrl\":\"https://app.example/poster/share.png\",\"linkUrl\":\"https://app.example/h5/index.html\"}");
        SendMessageToWX.Req web = shared();
        assertEquals("https://app.example/h5/index.html", ((WXWebpageObject) web.message.mediaObject).webpageUrl);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, web.scene);
    }

    @Test
    public void videoPlaysInItsDialog() {
        String video = "https://app.example/uploads/clip.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(5000, 0));
        open();
        bridge.onPlayVideo("{\"content\":\"" + video + "\",\"previewUrl\":\"https://app.example/uploads/clip.jpg\"}");
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NewsGSYVideoPlayer player = dialog.findViewById(R.id.video_player);
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        ImageView start = player.findViewById(R.id.start);
        assertEquals(R.mipmap.gsy_stop_btn, shadowOf(start.getDrawable()).getCreatedFromResId());
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
    }
}
