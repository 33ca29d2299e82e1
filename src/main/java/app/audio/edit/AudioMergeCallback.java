/*
 * Receives ffmpeg progress and results for one source clip, and starts the final concatenation
 * once enough clips have succeeded. Each success appends name to the list. When the list holds as
 * many entries as sourceList, it builds a concat command from the collected names and runs it on
 * executor, writing to outputPath. A failure shows a toast and closes the dialog.
 */
package app.audio.edit;

import android.app.Dialog;
import android.os.Build;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import com.elvelio.recording.fragment.AudioEditFragment;

import java.util.ArrayList;

import toast.ToastUtils;
import app.ffmpeg.AudioCallback;
import app.ffmpeg.FfmpegTask;

// 音频合并回调，执行合并操作
public class AudioMergeCallback implements AudioCallback {
    public final AudioEditFragment fragment;
    public final ArrayList list;
    public final String name;
    public final ArrayList sourceList;
    public final String outputPath;
    public final FfmpegTask executor;
    public final Dialog dialog;
    public final int index;
    public final ProgressBar progressBar;

    public AudioMergeCallback(AudioEditFragment fragment, ArrayList list, String name, ArrayList sourceList, String outputPath, FfmpegTask executor, Dialog dialog, int index, ProgressBar progressBar) {
        this.fragment = fragment;
        this.list = list;
        this.name = name;
        this.sourceList = sourceList;
        this.outputPath = outputPath;
        this.executor = executor;
        this.dialog = dialog;
        this.index = index;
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
        // Scales the reported value to a percentage of the duration of the clip at index, using 1
        // when that duration is 0; for example, 3000 against a duration of 6000 gives 50.
        progressBar.setProgress(((int) ((it * 100) / (fragment.allAudios.get(index).getDurations() != 0 ? fragment.allAudios.get(index).getDurations() : 1))));
    }

    @Override // app.ffmpeg.AudioCallback
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onSuccess(String str) {
        list.add(name);
        // True only on the success that brings the list up to sourceList's size, which is the
        // moment the concat command is built.
        if (list.size() == sourceList.size()) {
            ArrayList args = new ArrayList();
            args.add("-i");
            StringBuffer inputs = new StringBuffer("concat:");
            for (String input : (ArrayList<String>) list) {
                inputs.append(input);
                inputs.append("|");
            }
            // Drops the trailing '|', so the names a.mp3 and b.mp3 give concat:a.mp3|b.mp3.
            args.add(inputs.substring(0, inputs.length() - 1));
            args.add(outputPath);
            String[] stringArray = (String[]) args.toArray(new String[args.size()]);
            executor.execute(stringArray);
        }
    }

    @Override
    public void onStart() {

    }
}
