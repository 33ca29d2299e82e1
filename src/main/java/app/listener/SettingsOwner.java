package app.listener;

import com.elvelio.recording.activity.SettingActivity;

/**
 * The settings screen a cache-clearing job reports to (ErrorToastRunnable reads its resources).
 */
public final class SettingsOwner {
    public final SettingActivity activity;

    public SettingsOwner(SettingActivity activity) {
        this.activity = activity;
    }
}
