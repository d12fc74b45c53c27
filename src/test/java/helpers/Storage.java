/*
 * Sets up Robolectric so that shared storage reads as mounted with an sdcard directory. The app op
 * for managing all external storage is allowed for the app's package under the calling uid, and
 * the media read permissions are granted. Finally it clears FileProvider's cached roots.
 */
package helpers;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Binder;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.shadows.ShadowEnvironment;

/** The device's shared storage, mounted, with the app allowed to manage all files and read media. */
public final class Storage {
    private Storage() {
    }

    public static void allFilesAccess(Application app) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        // The app op below is set for the calling uid and the app's package, so the package
        // manager is first told that this uid owns the package.
        shadowOf(app.getPackageManager()).setPackagesForUid(Binder.getCallingUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Binder.getCallingUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        forgetFileProviderRoots();
    }

    /**
     * FileProvider keeps the storage roots it first saw for the process; each test has its own.
     */
    public static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible sCache field fails the test rather than leaving an earlier
            // test's roots in place.
            throw new AssertionError(e);
        }
    }
}
