package permission;

/**
 * The outcome of PermissionUtils.requestPermissions: onGranted when every permission asked for is
 * granted, onDenied otherwise.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
