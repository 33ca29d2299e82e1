/*
 * Runnable that shows the clear-cache failure toast using the owner's activity resources, for
 * posting to the UI thread.
 */
package app.listener;

import com.elvelio.recording.R;

import toast.ToastUtils;

/**
 * 错误提示Toast的Runnable封装类
 * 作用：将错误提示逻辑封装为Runnable，便于切换到UI线程执行
 */
public final class ErrorToastRunnable implements Runnable {
    /**
     * Selects a switch case, but every case, including default, shows the same clear_cache_failed
     * string, so any index gives the same toast.
     */
    public final int index;
    // 持有设置页Activity的对象
    public final SettingsOwner owner;

    public ErrorToastRunnable(SettingsOwner owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                ToastUtils.show(owner.activity.getResources().getString(R.string.clear_cache_failed));
                return;
            case 1:
                ToastUtils.show(owner.activity.getResources().getString(R.string.clear_cache_failed));
                return;
            case 2:
                ToastUtils.show(owner.activity.getResources().getString(R.string.clear_cache_failed));
                return;

            default:
                ToastUtils.show(owner.activity.getResources().getString(R.string.clear_cache_failed));
        }
    }
}
