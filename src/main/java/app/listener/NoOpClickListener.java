/*
 * Click listener that accepts the settings activity but neither stores it nor reacts to clicks.
 */
package app.listener;

import android.view.View;

import com.elvelio.recording.activity.SettingActivity;

/**
 * 空操作点击事件监听器
 */
public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(SettingActivity activity) {
    }

     @Override
     public void onClick(View view) {
     }
}
