package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.elvelio.recording.activity.WordToAudioActivity;

import java.io.File;

import app.audio.DialogHelper;
import toast.ToastUtils;

/**
 * Clicks of the text-to-speech screen. 0 back (asks first when synthesised audio would be lost),
 * 1 speed back to default, 2 pitch back to default, 3 start or cancel synthesis, 4 save the
 * synthesised audio under a name, 5 end what is playing (the end-time label).
 */
public class WordToAudioClickListener implements View.OnClickListener {
    public final WordToAudioActivity activity;
    public final int action;

    public WordToAudioClickListener(WordToAudioActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Same rule as the back key in onKeyDown.
                if (activity.synthesisDone) {
                    DialogHelper.showExitDialog(activity, new WordToAudioCloseListener(activity));
                } else {
                    activity.finish();
                }
                break;
            case 1:
                activity.binding.sbSpeechSize.setProgress(0);
                break;
            case 2:
                activity.binding.sbIntonationSize.setProgress(0);
                break;
            case 3:
                activity.toggleSynthesis();
                break;
            case 4:
                // Only a finished synthesis has a complete file at outputPath to copy.
                if (!activity.synthesisDone || TextUtils.isEmpty(activity.outputPath) || !new File(activity.outputPath).exists()) {
                    ToastUtils.show("请先合成音频");
                } else {
                    DialogHelper.showNameInputDialog(activity, "请输入保存名称", "", new WordToAudioListener(activity));
                }
                break;
            default:
                // Ends synthesis or playback the way the synthesis button does; idle, nothing to end.
                if (activity.ttsPlayer.running) {
                    activity.toggleSynthesis();
                }
                break;
        }
    }
}
