/*
 * Gives access to a single LevelMeter held by the shared INSTANCE.
 */
package app.core;

import java.util.Objects;

import app.audio2.LevelMeter;

public class ServiceLocator {

    public static ServiceLocator INSTANCE = new ServiceLocator();

    public LevelMeter delegate = new LevelMeter();

    public static LevelMeter getService(Class<?> c) {
        LevelMeter service = INSTANCE.delegate;
        // Fails with NullPointerException if the delegate field has been set to null.
        Objects.requireNonNull(service);
        return service;
    }

}
