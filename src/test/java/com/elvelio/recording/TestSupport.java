/*
 * Helpers shared by the Robolectric tests: waitFor keeps running the paused main looper every 20
 * ms until a condition holds or 30 seconds pass, and screenshot lays a view out at a fixed
 * 1080x1920 size and saves it as a PNG.
 */
package com.elvelio.recording;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** What the job tests share: waiting for work off the main thread, and screenshots under target/screens. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (the stand-ins answer from other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, so the wait covers real work on background threads and
        // not only looper tasks.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // Robolectric's main looper is paused, so callbacks posted back from other threads run
            // only when it is idled, and it is idled before each check so they are visible to the
            // condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting, which falls through to the
                // timeout failure below.
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }

    public static void screenshot(Activity activity, String name) {
        screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws the view at phone size into target/screens/NAME.png. */
    public static void screenshot(View view, String name) {
        // A fixed size makes every screenshot the same dimensions, whatever the emulated device
        // configuration is.
        int width = 1080;
        int height = 1920;
        // Measure and layout must come before draw, or a window that was never laid out may have
        // zero size and draw nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The path is relative to the test's working directory; if the directory cannot be made,
        // opening the file fails and surfaces as an IllegalStateException.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
