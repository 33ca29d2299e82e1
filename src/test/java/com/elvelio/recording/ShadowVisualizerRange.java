package com.elvelio.recording;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

/**
 * Robolectric's ShadowVisualizer with the two static natives it leaves out, answering as the
 * platform's audio effect does: capture sizes 128 to 1024 bytes, at most 20 captures a second.
 */
@Implements(Visualizer.class)
public class ShadowVisualizerRange extends ShadowVisualizer {
    @Implementation
    protected static int[] getCaptureSizeRange() {
        return new int[]{128, 1024};
    }

    @Implementation
    protected static int getMaxCaptureRate() {
        return 20000;
    }
}
