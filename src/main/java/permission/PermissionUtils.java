package permission;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks for runtime permissions and reports the outcome to a PermissionCallback. The result is taken
 * through the activity's ActivityResultRegistry, so no activity has to override
 * onRequestPermissionsResult, and the request may be made at any point of the activity's life.
 * Permissions that are already granted answer at once (posted to the main thread).
 */
public final class PermissionUtils {
    private static final AtomicInteger nextRequest = new AtomicInteger();

    private PermissionUtils() {
    }

    public static void requestPermissions(ComponentActivity activity, PermissionCallback callback, String... permissions) {
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("permission.PermissionUtils#" + nextRequest.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), grants -> {
                    launcher.get().unregister();
                    // A dismissed request gives an empty map: that is no grant.
                    if (!grants.isEmpty() && !grants.containsValue(false)) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                }));
        launcher.get().launch(permissions);
    }

    public static void request(ComponentActivity activity, PermissionCallback callback, String... permissions) {
        requestPermissions(activity, callback, permissions);
    }

    public static void requestPermission(ComponentActivity activity, PermissionCallback callback, String... permissions) {
        requestPermissions(activity, callback, permissions);
    }
}
