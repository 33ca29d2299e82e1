/*
 * Runnable posted from SplashActivity.Navigator that moves the splash screen on. Every step value,
 * including unknown ones, ends in goToMainIfNotFirstLogin on the navigator's host activity, so the
 * step does not change the outcome.
 */
package app.listener;

import com.elvelio.recording.activity.SplashActivity;

public final class SplashNavigateTask implements Runnable {

    public final int value;
    public final SplashActivity.Navigator parent;

    public SplashNavigateTask(SplashActivity.Navigator parent, int step) {
        this.value = step;
        this.parent = parent;
    }

    @Override
    public final void run() {
        // Values 0 to 3 and the default branch make the same call; step 7, for example, acts
        // exactly like step 0.
        switch (this.value) {
            case 0:
               SplashActivity activity = parent.host;
               int initialCode = SplashActivity.initialCode;
               activity.goToMainIfNotFirstLogin();
               return;
            case 1:
               SplashActivity activity1 = parent.host;
               int initialCode1 = SplashActivity.initialCode;
               activity1.goToMainIfNotFirstLogin();
               return;
            case 2:
               SplashActivity activity2 = parent.host;
               int initialCode2 = SplashActivity.initialCode;
               activity2.goToMainIfNotFirstLogin();
               return;
            case 3:
               SplashActivity activity3 = parent.host;
               int initialCode3 = SplashActivity.initialCode;
               activity3.goToMainIfNotFirstLogin();
               return;
            default:
               SplashActivity activity4 = parent.host;
               int initialCode4 = SplashActivity.initialCode;
               activity4.goToMainIfNotFirstLogin();
        }
    }
}
