/*
 * Starts the app and holds state that screens share through static fields; onCreate runs the
 * device-reading setup only when the stored first-visit flag is false, and initSDK can run it
 * later. super.onCreate must come first because it sets the context that
 * SharedPreferencesHelper.getInstance reads, and sInstance must be set before initSDK because
 * Wxpay.getInstance builds on getInstance.
 */
package com.seldatix.eilearn;

import android.provider.Settings;

import com.seldatix.common.base.BaseApplication;
import com.seldatix.common.uitls.SharedPreferencesHelper;
import com.seldatix.eilearn.config.ConstantValues;
import com.seldatix.eilearn.utils.wxpay.Wxpay;

public class MApplication extends BaseApplication {

    /**
     * The page's current route, as MainActivity last saw it finish loading; the root route "/",
     * where the page starts, until then.
     */
    public static String url = "/";
    /**
     * What the page last asked to pick: 1 a file, 10 a chat file, anything else the camera.
     */
    public static int imageType;
    public static String fileType;
    public static String sDeviceId;

    private static MApplication sInstance;

    public static MApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // before the agreement is accepted nothing is started that reads the device
        if (!SharedPreferencesHelper.getInstance().getBoolean(ConstantValues.IS_FIRST_COME, true)) {
            initSDK();
        }
    }

    /**
     * What may run only once the user has accepted the agreement: the device id and WeChat.
     */
    public void initSDK() {
        // sDeviceId stays null until this runs, and SystemUtils passes that null on as deviceId.
        sDeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Wxpay.getInstance();
    }
}
