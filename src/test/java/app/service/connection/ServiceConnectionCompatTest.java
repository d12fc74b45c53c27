/*
 * Checks that both relays passed to ServiceConnectionCompat.bindService deliver a bind's connect
 * and disconnect to the target, in order and with the same binder. The handler relay delivers on
 * the main looper; the executor relay delivers only when its executor runs the tasks.
 */
package app.service.connection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ServiceConnectionCompatTest {

    /**
     * Each test gets a fresh list, because JUnit makes a new instance for every test.
     */
    private final List<String> events = new ArrayList<>();
    private final Binder binder = new Binder();
    private final ServiceConnection target = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // service == binder proves the relay passes on the exact binder registered with the
            // shadow.
            events.add("connected " + name.getShortClassName() + " " + (service == binder));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            events.add("disconnected " + name.getShortClassName());
        }
    };

    private void bindAndUnbind(ServiceConnectionCompat.Callback relay) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, "app.Echo");
        // Makes the shadow answer a bind to this component with the given binder, so no real
        // service is needed.
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
        ServiceConnection connection = ServiceConnectionCompat.bindService(app, new Intent().setComponent(name), relay, Context.BIND_AUTO_CREATE);
        // Idling delivers the queued connect before the unbind, and the second idle delivers the
        // disconnect.
        ShadowLooper.idleMainLooper();
        app.unbindService(connection);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void handlerRelayPassesEveryEvent() {
        bindAndUnbind(new HandlerServiceConnection(target));
        assertEquals(Arrays.asList("connected app.Echo true", "disconnected app.Echo"), events);
    }

    @Test
    public void executorRelayPassesEveryEvent() {
        // Serves as the executor. Tasks are only stored, so the test decides when they run.
        List<Runnable> queued = new ArrayList<>();
        bindAndUnbind(new ExecutorServiceConnection(queued::add, target));
        assertEquals(2, queued.size());
        // Two queued tasks and no events show that the relay hands its work to the executor
        // instead of calling the target directly.
        assertEquals(0, events.size());
        queued.forEach(Runnable::run);
        assertEquals(Arrays.asList("connected app.Echo true", "disconnected app.Echo"), events);
    }
}
