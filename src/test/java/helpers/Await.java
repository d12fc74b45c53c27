/*
 * Loops until the condition holds, each turn advancing the main looper's clock 50 ms and sleeping
 * 20 ms of real time, and fails with "timed out" after 15 s of wall-clock time.
 */
package helpers;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the main looper, its clock moving 50 ms a turn, until a condition holds: for answers that
 * arrive on other threads and for timers.
 */
public final class Await {
    private Await() {
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs tasks that were already due when the condition turned true.
        ShadowLooper.idleMainLooper();
    }
}
