/*
 * Forwards ServiceConnectionCompat.Callback events to a plain ServiceConnection by posting each
 * one to the handler returned by HandlerHolder.getHandler(), so the wrapped connection runs on
 * that handler's thread rather than the caller's. The two newer callbacks are gated on the Android
 * version that introduced them.
 */
package app.service.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

public final class HandlerServiceConnection extends ServiceConnectionCompat.Callback {

    public final ServiceConnection serviceConnection;

    public HandlerServiceConnection(ServiceConnection serviceConnection) {
        this.serviceConnection = serviceConnection;
    }

    /**
     * 连接到服务回调
     *
     * @param name    组件
     * @param service 服务
     */
    @Override
    public final void onConnected(final ComponentName name, final IBinder service) {
        // The handler is fetched on every event instead of being kept in a field, so each task
        // goes to whatever HandlerHolder returns at that moment.
        HandlerHolder.getHandler().post(() -> serviceConnection.onServiceConnected(name, service));
    }

    /**
     * 断开服务回调
     *
     * @param name 组件
     */
    @Override
    public final void onDisconnected(final ComponentName name) {
        HandlerHolder.getHandler().post(() -> serviceConnection.onServiceDisconnected(name));
    }

    /**
     * 绑定组件被销毁
     *
     * @param name 组件
     */
    @Override
    public final void onBindingDied(final ComponentName name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Posted only from Android O, where ServiceConnection gained onBindingDied; older
            // versions drop the event.
            HandlerHolder.getHandler().post(() -> serviceConnection.onBindingDied(name));
        }
    }

    /**
     * 返回null绑定
     *
     * @param name 组件
     */
    @Override
    public final void onNullBinding(final ComponentName name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Posted only from Android P, where ServiceConnection gained onNullBinding; older
            // versions drop the event.
            HandlerHolder.getHandler().post(() -> serviceConnection.onNullBinding(name));
        }
    }
}
