/*
 * Runnable that VipOrderCallback posts to the UI thread to show a toast for a failed order reply.
 * The code records which check failed, 0 to 3, but every branch shows the same err_network string.
 */
package app.listener;

import com.elvelio.recording.R;

import toast.ToastUtils;

public final class ErrorToastTask implements Runnable {
    public final int code;
    public final VipOrderCallback owner;

    public ErrorToastTask(VipOrderCallback owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The string is read through the owner's activity resources. Codes above 3 go to the
        // default branch, together with code 3.
        switch (this.code) {
            case 0:
                ToastUtils.show(owner.activity.getResources().getString(R.string.err_network));
                return;
            case 1:
                ToastUtils.show(owner.activity.getResources().getString(R.string.err_network));
                return;
            case 2:
                ToastUtils.show(owner.activity.getResources().getString(R.string.err_network));
                return;
            case 3:
            default:
                ToastUtils.show(owner.activity.getResources().getString(R.string.err_network));
        }
    }
}
