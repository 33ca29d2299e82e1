/*
 * Handles four click actions on the audio translation screen, picked by the action code. Actions 0
 * and 2 request the record-audio and write-storage permissions, passing AudioTransStartCallback or
 * AudioTransStopCallback, unless activity.recording is already set. Action 1 and any other value
 * stop the presenter's recognizer, clear both recording flags, cancel the activity timer, and hide
 * the scroll view plus one done row. All branches read and write fields of the shared
 * AudioTransActivity.
 */
package app.listener;

import android.view.View;

import app.speech.BaseRecognizer;

import com.elvelio.recording.activity.AudioTransActivity;

import java.util.Objects;

import toast.ToastUtils;
import permission.PermissionUtils;
import translator.AudioTransPresenter;

public final class AudioTransSpeakClickListener implements View.OnClickListener {
    /**
     * 0 through 2 pick their own branch; any other value takes the last branch, which hides
     * llToDone.
     */
    public final int action;
    public final AudioTransActivity activity;
    public final AudioTransPresenter task;

    public AudioTransSpeakClickListener(AudioTransActivity activity, AudioTransPresenter task, int i) {
        this.action = i;
        this.activity = activity;
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            AudioTransActivity activity = this.activity;
            AudioTransPresenter task = this.task;
            // While a translation is in progress, the click only shows a 'please wait' toast and
            // no permission prompt appears.
            if (activity.recording) {
                ToastUtils.show("正在翻译，请稍后～");
            } else {
                PermissionUtils.requestPermissions(activity, new AudioTransStartCallback(activity, task), "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        } else if (i == 1) {
            AudioTransActivity activity = this.activity;
            AudioTransPresenter task = this.task;
            int defaultIndex = AudioTransActivity.DEFAULT_INDEX;
            Objects.requireNonNull(activity);
            BaseRecognizer recognizer = task.recognizer;
            // A null recognizer skips stop; the flags, timer and views are reset either way.
            if (recognizer != null) {
                recognizer.stop();
            }
            activity.recording = false;
            activity.timer.cancel();
            activity.isRecording = false;
            activity.binding.scrollView.setVisibility(View.GONE);
            // INVISIBLE keeps the row's layout space, unlike the GONE used for the scroll view
            // above.
            activity.binding.llFromDone.setVisibility(View.INVISIBLE);
        } else if (i == 2) {
            AudioTransActivity activity = this.activity;
            AudioTransPresenter task = this.task;
            if (activity.recording) {
                ToastUtils.show("正在翻译，请稍后～");
            } else {
                PermissionUtils.requestPermissions(activity, new AudioTransStopCallback(activity, task), "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        } else {
            AudioTransActivity activity = this.activity;
            AudioTransPresenter task = this.task;
            int defaultIndex = AudioTransActivity.DEFAULT_INDEX;
            Objects.requireNonNull(activity);
            BaseRecognizer recognizer = task.recognizer;
            if (recognizer != null) {
                recognizer.stop();
            }
            activity.recording = false;
            activity.timer.cancel();
            activity.isRecording = false;
            activity.binding.scrollView.setVisibility(View.GONE);
            activity.binding.llToDone.setVisibility(View.INVISIBLE);
        }
    }
}
