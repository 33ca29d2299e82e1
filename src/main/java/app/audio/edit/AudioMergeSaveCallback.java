/*
 * Handles the ffmpeg run that writes the merged audio to path. On success it loads that file into
 * the fragment's player and records it through ScriptDao using the player's duration. It then
 * refreshes the fragment according to its "type" argument and closes the dialog. A failure,
 * whether reported by ffmpeg or hit while loading the file, shows a toast and closes the dialog.
 */
package app.audio.edit;

import android.app.Dialog;
import android.widget.ProgressBar;


import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.fragment.AudioEditFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;


import toast.ToastUtils;
import com.elvelio.recording.utils.TimeFormatUtils;
import app.ffmpeg.AudioCallback;
import db.ScriptDao;

public class AudioMergeSaveCallback implements AudioCallback {
    public final AudioEditFragment fragment;
    public final String path;
    public final String title;
    public final Dialog dialog;
    public final int duration;
    public final ProgressBar progressBar;

    public AudioMergeSaveCallback(AudioEditFragment fragment, String path, String title, Dialog dialog, int duration, ProgressBar progressBar) {
        this.fragment = fragment;
        this.path = path;
        this.title = title;
        this.dialog = dialog;
        this.duration = duration;
        this.progressBar = progressBar;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFailure(String str) {
        ToastUtils.show("音频合并失败");
        dialog.dismiss();
    }

    @Override
    public void onProgress(Integer it) {
        // Integer percentage of duration, offset by 100, so 500 out of a duration of 1000 sets the
        // bar to 150.
        progressBar.setProgress(((100 * it) / duration) + 100);
    }

    @Override // app.ffmpeg.AudioCallback
    public void onSuccess(String str) {
        ToastUtils.show("合并完成，文件已保存到文件库");
        fragment.player.reset();
        // 使用FileInputStream加载合并后的音频
        try (FileInputStream faf = new FileInputStream(new File(path))) {
            fragment.player.setDataSource(faf.getFD());
            fragment.player.setLooping(false);
            fragment.player.prepare();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            onFailure(e.getMessage());
            return;
        } catch (IOException e) {
            e.printStackTrace();
            onFailure(e.getMessage());
            return;
        }
        long time = System.currentTimeMillis();
        // The current time in milliseconds fills both the first field and a string field, and the
        // account is empty when no user is logged in.
        ScriptBean info = new ScriptBean(time, RecordApplication.instance.getLoginUser() != null ? RecordApplication.instance.getLoginUser().getAccount() : "", title + ".mp3", "", time + "", TimeFormatUtils.formatDuration(fragment.player.getDuration() / 1000), path, "", "5", (long) fragment.player.getDuration());
        ScriptDao.insert(fragment.getContext(), info);
        // Type 0 clears the list, type 1 reloads it, and any other value leaves the list as it is.
        int type = fragment.getArguments().getInt("type");
        if (type == 0) {
            fragment.clearList();
        } else if (type == 1) {
            fragment.loadAudioList();
        }
        dialog.dismiss();
    }

    @Override
    public void onStart() {

    }
}
