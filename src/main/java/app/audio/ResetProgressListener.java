/*
 * Click listener that puts the given SeekBar back to progress 0; the stored mode never changes the
 * result.
 */
package app.audio;

import android.view.View;
import android.widget.SeekBar;

// 重置进度监听器，mode 区分调用来源，两种情况都将进度归零
public final class ResetProgressListener implements View.OnClickListener {
    public final int mode;
    public final SeekBar seekBar;

    public ResetProgressListener(SeekBar seekBar, int mode){
        this.mode = mode;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View v){
        switch (mode){
            case 0:
                // If progress was not already 0, setProgress notifies the bar's change listener
                // with fromUser set to false.
                seekBar.setProgress(0);
                break;
            default:
                seekBar.setProgress(0);
                break;
        }
    }
}
