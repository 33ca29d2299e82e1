/*
 * Sums the size of the internal cache, the external cache, the files folder and Glide's photo
 * cache off the main thread, and formats it. The text goes back to SettingActivity on the UI
 * thread.
 */
package app.listener;

import android.content.Context;

import com.elvelio.recording.activity.SettingActivity;

import fileutils.FileUtils;

public class CacheSizeThread extends Thread {

	public final SettingActivity activity;

	public CacheSizeThread(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Context context = this.activity;
		String size = "0KB";
		try {
			// If any folder can't be read, the whole sum is dropped, not only that folder's part.
			size = FileUtils.formatSize(FileUtils.getFolderSize(context.getCacheDir()) + FileUtils.getFolderSize(context.getExternalCacheDir()) + FileUtils.getFolderSize(context.getFilesDir()) + FileUtils.getFolderSize(com.bumptech.glide.Glide.getPhotoCacheDir(context)));
		} catch (Exception e) {
			// the size stays "0KB" when it can't be measured
		}
		// The size text is handed back through a CallbackTask with code 7.
		activity.runOnUiThread(new androidx.constraintlayout.motion.widget.CallbackTask(this, size, 7));
	}
}
