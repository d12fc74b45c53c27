/*
 * Adapts ServiceConnectionCompat.Callback events onto a plain ServiceConnection, running each
 * forwarded call on the supplied Executor instead of the thread that delivered the event. Each
 * callback captures its arguments in a lambda and hands it to executor.execute, so when and in
 * what order the wrapped connection sees events depends on that executor. The two newer callbacks
 * are forwarded only on Android versions where ServiceConnection declares them.
 */
package app.service.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import java.util.concurrent.Executor;

public final class ExecutorServiceConnection extends ServiceConnectionCompat.Callback {

    public final Executor executor;

    public final ServiceConnection serviceConnection;

    public ExecutorServiceConnection(Executor executor, ServiceConnection serviceConnection) {
        this.executor = executor;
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
        // The name and binder are captured by the lambda; the wrapped connection receives them
        // only when the executor runs the task, possibly on another thread.
        executor.execute(() -> serviceConnection.onServiceConnected(name, service));
    }

    /**
     * 断开服务回调
     *
     * @param name 组件
     */
    @Override
    public final void onDisconnected(final ComponentName name) {
        executor.execute(() -> serviceConnection.onServiceDisconnected(name));
    }

    /**
     * 绑定组件被销毁
     *
     * @param name 组件
     */
    @Override
    public final void onBindingDied(final ComponentName name) {
        // ServiceConnection.onBindingDied is only available from Android O, so on older versions
        // this event is dropped rather than forwarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            executor.execute(() -> serviceConnection.onBindingDied(name));
        }
    }

    /**
     * 返回null绑定
     *
     * @param name 组件
     */
    @Override
    public final void onNullBinding(final ComponentName name) {
        // ServiceConnection.onNullBinding is only available from Android P; below that the event
        // is silently dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            executor.execute(() -> serviceConnection.onNullBinding(name));
        }
    }
}
