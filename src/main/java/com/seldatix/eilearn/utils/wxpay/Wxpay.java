/*
 * Wraps one registered WeChat API object, made lazily on the first getInstance from the running
 * MApplication, so it must come after that app's onCreate. Each share builds a media message and
 * passes it to send, which stamps a transaction and picks the scene; the image shares first
 * download their picture with fetch and shrink it with thumb.
 */
package com.seldatix.eilearn.utils.wxpay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.seldatix.eilearn.MApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * The app's WeChat: its API registered with the app id, and shares of text, a net image and a web
 * page. Scene 0 is a chat, any other the moments.
 */
public class Wxpay {

    public static final String APP_ID = "YOUR_WX_APP_ID";
    private static final int THUMB_SIZE = 150;

    private static Wxpay sInstance;
    private final IWXAPI api;

    private Wxpay(Context context) {
        // The false argument turns off the signature check.
        api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        api.registerApp(APP_ID);
    }

    public static synchronized Wxpay getInstance() {
        if (sInstance == null) {
            sInstance = new Wxpay(MApplication.getInstance());
        }
        return sInstance;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void shareTxt(String text) {
        WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
        message.description = text;
        // Text always goes to a chat, and the same text fills description as well.
        send("text", message, 0);
    }

    /**
     * Fetches the image, so it must not run on the main thread.
     */
    public void shareNetImageToWx(Context context, int scene, String title, String imageUrl, String description) {
        Bitmap image = fetch(imageUrl);
        // A failed download sends nothing and tells the caller nothing.
        if (image == null) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(image));
        message.title = title;
        message.description = description;
        message.thumbData = thumb(image);
        send("img", message, scene);
    }

    /**
     * Fetches the thumbnail, so it must not run on the main thread; the page goes without one if it
     * cannot be had.
     */
    public void shareWebToWx(int scene, String title, String description, String imageUrl, String linkUrl) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = linkUrl;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        Bitmap image = fetch(imageUrl);
        if (image != null) {
            message.thumbData = thumb(image);
        }
        send("webpage", message, scene);
    }

    private void send(String type, WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type plus the current time in milliseconds tells requests apart, for example "img"
        // followed by the millisecond count.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // Only 0 picks a chat; 1, 2 or -1 all post to the moments.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    private static Bitmap fetch(String imageUrl) {
        // Any failure, whether a malformed or null url, a network error or unreadable bytes, ends
        // as null; decodeStream itself answers null for data it cannot decode.
        try (InputStream in = new URL(imageUrl).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] thumb(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The image is forced to 150 by 150 whatever its shape, so a 1200 by 800 picture is
        // squeezed, then encoded as JPEG at quality 80 for the thumbnail bytes.
        Bitmap.createScaledBitmap(image, THUMB_SIZE, THUMB_SIZE, true).compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
