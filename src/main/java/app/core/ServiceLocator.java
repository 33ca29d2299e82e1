package app.core;

import java.util.Objects;

import app.permissions.PermissionUtils;

public class ServiceLocator {

    public static ServiceLocator INSTANCE = new ServiceLocator();

    public PermissionUtils delegate = new PermissionUtils();

    /**
     * The class argument is ignored: every call returns the shared delegate, and a null delegate
     * throws instead of being returned.
     */
    public static PermissionUtils getService(Class<?> c) {
        PermissionUtils service = INSTANCE.delegate;
        Objects.requireNonNull(service);
        return service;
    }

}
