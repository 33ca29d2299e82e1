package com.elvelio.recording;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import crash.MainLooperGuard;

/**
 * Robolectric runs the main looper on the test's own thread, so the crash guard's nested
 * Looper.loop() would never return: under the tests the guard's loop is left out, and an exception
 * on the main looper reaches the test.
 */
@Implements(MainLooperGuard.class)
public class ShadowMainLooperGuard {
    @Implementation
    public void run() {
    }
}
