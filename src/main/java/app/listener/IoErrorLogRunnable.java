/*
 * Posted to the UI thread to show an IOException's message as a toast.
 */
package app.listener;

import java.io.IOException;

import toast.ToastUtils;

public final class IoErrorLogRunnable implements Runnable {
	public final int code;
	public final IOException error;

	public IoErrorLogRunnable(IOException error, int code) {
		this.code = code;
		this.error = error;
	}

	@Override
	public final void run() {
		// Every code, in any branch, shows the same message, so the code only sets which branch
		// runs. The two settings callbacks use 4 and 5.
		switch (this.code) {
			case 0:
				ToastUtils.show(error.getMessage());
				return;
			case 1:
				ToastUtils.show(error.getMessage());
				return;
			case 2:
				ToastUtils.show(error.getMessage());
				return;
			case 3:
				ToastUtils.show(error.getMessage());
				return;
			case 4:
				ToastUtils.show(error.getMessage());
				return;
			case 5:
				ToastUtils.show(error.getMessage());
				return;
			case 6:
				ToastUtils.show(error.getMessage());
				return;
			case 7:
				ToastUtils.show(error.getMessage());
				return;
			case 8:
				ToastUtils.show(error.getMessage());
				return;
			default:
				ToastUtils.show(error.getMessage());
		}
	}
}
