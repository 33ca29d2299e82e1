/*
 * Starts a new CacheClearThread for the settings activity on each click, so cache clearing runs
 * off the UI thread.
 */
package app.listener;

import android.view.View;

import com.elvelio.recording.activity.SettingActivity;

import java.util.Objects;

/**
 * 设置页点击事件监听器：启动缓存清理线程
 */
public class ClearCacheClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    /**
     * 构造方法：接收Activity实例
     * @param activity 设置页Activity
     */
    public ClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull(this.activity);

        // 创建缓存清理线程：异步执行缓存清理，避免阻塞UI线程
        CacheClearThread cacheClearThread = new CacheClearThread(activity);
        // A fresh thread is created per click because a Thread object can be started only once.
        cacheClearThread.start();
    }

}
