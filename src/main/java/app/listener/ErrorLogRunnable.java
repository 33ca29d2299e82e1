/*
 * Posted to the UI thread to show the exception's message as a toast.
 */
package app.listener;

import toast.ToastUtils;

public final class ErrorLogRunnable implements Runnable {
	public final int code;
	public final Exception error;

	public ErrorLogRunnable(Exception error, int code) {
		this.code = code;
		this.error = error;
	}

	@Override
	public final void run() {
		// Both branches do the same thing, so the code does not change the result.
		switch (this.code) {
			case 0:
				ToastUtils.show(error.getMessage());
				return;
			default:
				ToastUtils.show(error.getMessage());
		}
	}
}
