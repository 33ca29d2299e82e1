package com.elvelio.recording.utils;

/**
 * Set once the ad SDK (TTAdSdk) has been initialised; the splash ad is requested only after that.
 */
public class AppFlags {
    public static boolean sdkInitialized;
}
