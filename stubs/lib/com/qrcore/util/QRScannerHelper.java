package com.qrcore.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;

/**
 * Stand-in for the QR scanner library (the camera is a device, not rebuilt here): startScanner()
 * asks for a picture instead of a camera frame, and onActivityResult decodes the QR code in it
 * with ZXing and hands its text to the callback.
 */
public class QRScannerHelper {

    public static final int REQUEST_CODE = 0x5C4;

    private final Activity activity;
    private OnScannerCallBack callBack;

    public QRScannerHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCallBack(OnScannerCallBack callBack) {
        this.callBack = callBack;
    }

    public void startScanner() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * A picture with no readable QR code, or a cancelled pick, gives no callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
            if (callBack != null) {
                callBack.onScannerBack(text);
            }
        } catch (Exception e) {
            android.util.Log.w("QRScannerHelper", "no QR code read", e);
        }
    }

    public interface OnScannerCallBack {
        void onScannerBack(String resultData);
    }
}
