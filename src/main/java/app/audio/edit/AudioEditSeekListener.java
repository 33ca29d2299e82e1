/*
 * Restarts playback through the fragment's startPlayback each time the MediaPlayer reports that a
 * seek has finished.
 */
package app.audio.edit;

import android.media.MediaPlayer;

import com.elvelio.recording.fragment.AudioEditFragment;

// 处理seek操作完成的监听器
public final class AudioEditSeekListener implements MediaPlayer.OnSeekCompleteListener {
    public final AudioEditFragment fragment;

    public AudioEditSeekListener(AudioEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        fragment.startPlayback();
    }
}
