package listener;

import android.widget.SeekBar;

import com.elvelio.recording.adapter.AudioMergeAdapter;
import com.elvelio.recording.bean.SeekToBean;

/**
 * The seek bar of the playing row in the merge list. Its progress is in seconds; the position it
 * posts to the adapter's seekTo is in milliseconds, moving while dragged and not moving on release.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioMergeAdapter adapter;

    public SeekBarListener(AudioMergeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            adapter.getSeekTo().postValue(new SeekToBean(progress * 1000, true));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        adapter.getSeekTo().postValue(new SeekToBean(seekBar.getProgress() * 1000, false));
    }
}
