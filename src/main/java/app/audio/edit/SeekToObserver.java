/*
 * Reacts to seek events from the audio edit screen. While a seek is moving, it stops the progress
 * timer and shows the seek position in the current row. When the seek ends, it loads the current
 * row's file into the player, starts playback, and seeks to the event's position. Playback state
 * is shared with the fragment through its player, position, allAudios and adapter.
 */
package app.audio.edit;

import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.elvelio.recording.bean.SeekToBean;
import com.elvelio.recording.fragment.AudioEditFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import toast.ToastUtils;
import com.elvelio.recording.utils.TimeFormatUtils;

public final class SeekToObserver implements Observer {
    public final AudioEditFragment fragment;

    public SeekToObserver(AudioEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AudioEditFragment audioEditFragment = fragment;
        SeekToBean it = (SeekToBean) obj;

        if (it.getMoving()) {
            audioEditFragment.progressTimer.cancel();
            // The label uses the position held in seekLiveData, not the one in this event, cut to
            // whole seconds.
            int duration = audioEditFragment.seekLiveData.getValue().getPosition();
            for (int id = 0; id < audioEditFragment.allAudios.size(); id++) {
                if (id == audioEditFragment.position) {
                    audioEditFragment.allAudios.get(id).setPlayPosition(TimeFormatUtils.formatDuration(duration / 1000));
                } else {
                    audioEditFragment.allAudios.get(id).setPlayPosition("00:00:00");
                }
            }
            audioEditFragment.adapter.notifyDataSetChanged();
        } else {
            String path = audioEditFragment.allAudios.get(audioEditFragment.position).getPath();
            // Breaking out of this block skips loading and startPlayback but still reaches the
            // seek below; only the catch branches return before the seek.
            playback:
            {
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.show("暂未发现可播放音频");
                } else {
                    // Marks only the row at fragment.position as playing.
                    for (int i = 0; i < audioEditFragment.allAudios.size(); i++) {
                        audioEditFragment.allAudios.get(i).setPlay(audioEditFragment.position == i);
                    }
                    // 使用FileInputStream加载音频
                    try (FileInputStream faf = new FileInputStream(new File(path))) {
                        // A file that reports zero available bytes is treated as damaged.
                        if (faf.available() <= 0) {
                            ToastUtils.show("音频文件损坏～");
                            // 文件损坏时不开始播放
                            break playback;
                        }
                        audioEditFragment.adapter.notifyDataSetChanged();
                        audioEditFragment.player.reset();
                        audioEditFragment.player.setDataSource(faf.getFD());
                        audioEditFragment.player.setLooping(false);
                        audioEditFragment.player.prepare();
                        ToastUtils.show("加载中，请稍后");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        ToastUtils.show("音频文件损坏～");
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show("音频文件损坏～");
                        return;
                    }
                    audioEditFragment.startPlayback();
                }
            }
            // The seekTo overload that takes a mode exists only from API 26, so older versions use
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= 26) {
                audioEditFragment.player.seekTo(it.getPosition(), MediaPlayer.SEEK_CLOSEST);
            } else {
                audioEditFragment.player.seekTo(it.getPosition());
            }
        }
    }
}
