/*
 * Keeps one Handler bound to the main looper, created when the class loads; every getHandler call
 * returns that same instance.
 */
package app.service.connection;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-looper Handler that HandlerServiceConnection posts its callbacks to.
 */
final class HandlerHolder {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private HandlerHolder() {
    }

    static Handler getHandler() {
        return HANDLER;
    }
}
