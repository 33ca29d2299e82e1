package com.elvelio.recording;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stub.StandInServer;

/**
 * Robolectric with the stand-in server: the server starts once, before the app's classes load, and
 * the setting recording.server points the app's remote hosts at it. The tests and this runner share
 * the one server (its package is not loaded again inside Robolectric's sandbox).
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        System.setProperty("recording.server", StandInServer.shared().baseUrl());
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stub.")
                .build();
    }
}
