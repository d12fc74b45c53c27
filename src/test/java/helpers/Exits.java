/*
 * Swaps in a SecurityManager whose checkExit throws ExitCalled, runs the action, answers whether
 * it tried to exit, and always restores the previous manager.
 */
package helpers;

import java.security.Permission;

/** Turns the app's System.exit into an exception that a test can expect. */
public final class Exits {
    private Exits() {
    }

    public static final class ExitCalled extends SecurityException {
        ExitCalled() {
            super("System.exit");
        }
    }

    @SuppressWarnings("removal")
    public static boolean exitsOn(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled();
            }
        });
        try {
            action.run();
            return false;
        } catch (ExitCalled e) {
            return true;
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
