/*
 * Drives the path from the page's scan request to the page receiving the decoded text. The test
 * grants permissions, calls openScanActivity through the bridge and captures the activity it
 * started for a result. It then renders a real QR code to PNG with ZXing and ImageIO, serves those
 * bytes at a content URI and feeds that URI back as the result. The activity must then evaluate
 * goScanPage with the encoded link.
 */
package com.seldatix.eilearn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.seldatix.eilearn.fragment.AndroidInterface;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Real pixels are needed to read a QR code, so this runs with Robolectric's native graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrScanTest {

    @Test
    public void scannedQrCodeReachesThePage() throws Exception {
        // Granted up front; the test then expects openScanActivity to have started an activity for
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        WebView page = (WebView) ((ViewGroup) activity.findViewById(R.id.ll_content)).getChildAt(0);
        ((AndroidInterface) shadowOf(page).getJavascriptInterface("seldatix")).openScanActivity();
        // The started intent is kept so receiveResult can route the result back to the request
        // that made it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        BitMatrix matrix = new QRCodeWriter().encode("https://app.example/invite/10001", BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // One pixel per matrix cell: a set cell becomes black (0), any other becomes white
                // (0xFFFFFF).
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Uri picture = Uri.parse("content://media/external/images/9");
        // Opening this URI through the activity's resolver yields the PNG bytes; the URI only has
        // to match the data in the result intent.
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals("javascript:goScanPage('https://app.example/invite/10001')", shadowOf(page).getLastEvaluatedJavascript());
        // No @After here, so the test tears down its own controller.
        controller.pause().stop().destroy();
    }
}
