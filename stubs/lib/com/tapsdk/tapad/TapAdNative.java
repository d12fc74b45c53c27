package com.tapsdk.tapad;

import android.content.Context;

/**
 * Stand-in for the TapTap ad SDK's loader of native ads (the ad SDK is not rebuilt here): it only
 * keeps whether its ads may play.
 */
public class TapAdNative {

    private boolean paused;

    public TapAdNative(Context context) {
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }
}
