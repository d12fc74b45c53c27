/*
 * Binds a service through Context.bindService with a new ServiceConnection for each call. That
 * connection passes each of the four platform events, unchanged, to the given Callback. The caller
 * keeps the returned connection to unbind with later. Nothing is shared between calls.
 */
package app.service.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds a service and hands every event of its connection to a {@link Callback}, such as
 * ExecutorServiceConnection or HandlerServiceConnection.
 */
public final class ServiceConnectionCompat {

    private ServiceConnectionCompat() {
    }

    /**
     * Returns the connection to unbind later, or null when the service could not be bound.
     */
    public static ServiceConnection bindService(Context context, Intent intent, final Callback callback, int flags) {
        // Each call builds its own connection, so two bindService calls with one Callback give two
        // connections, each of which must be unbound separately.
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                callback.onConnected(name, service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                callback.onDisconnected(name);
            }

            @Override
            public void onBindingDied(ComponentName name) {
                callback.onBindingDied(name);
            }

            @Override
            public void onNullBinding(ComponentName name) {
                callback.onNullBinding(name);
            }
        };
        // A false answer from Context.bindService yields null, so callers must check for null
        // before keeping the result.
        return context.bindService(intent, connection, flags) ? connection : null;
    }

    public abstract static class Callback {

        public abstract void onConnected(ComponentName name, IBinder service);

        public abstract void onDisconnected(ComponentName name);

        public abstract void onBindingDied(ComponentName name);

        public abstract void onNullBinding(ComponentName name);
    }
}
