package app.listener;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.elvelio.recording.activity.SettingActivity;

import java.io.File;

/**
 * Empties the folders whose size the settings screen shows (the same four CacheSizeThread
 * measures), then measures them again so that the new size is shown. If something could not be
 * deleted, the user is told (ErrorToastRunnable).
 */
public class CacheClearThread extends Thread {

	public final SettingActivity activity;

	public CacheClearThread(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Context context = this.activity;
		boolean cleared = clear(context.getCacheDir());
		cleared &= clear(context.getExternalCacheDir());
		cleared &= clear(context.getFilesDir());
		cleared &= clear(Glide.getPhotoCacheDir(context));
		if (!cleared) {
			activity.runOnUiThread(new ErrorToastRunnable(new SettingsOwner(activity), 0));
		}
		// Runs here, on this thread; it posts the size to the screen itself.
		new CacheSizeThread(activity).run();
	}

	/** Deletes what the folder holds (the folder stays); a missing folder counts as empty. */
	private static boolean clear(File folder) {
		File[] children = folder == null ? null : folder.listFiles();
		if (children == null) {
			return true;
		}
		boolean cleared = true;
		for (File child : children) {
			if (child.isDirectory()) {
				cleared &= clear(child);
			}
			cleared &= child.delete();
		}
		return cleared;
	}
}
