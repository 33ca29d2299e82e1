/*
 * Handles the start tap on the video-to-text screen in three ways. Non-VIP users get the VIP
 * prompt dialog, with an ad when one is ready. VIP users with no usable audio file get a toast.
 * Otherwise speech recognition restarts on the extracted audio with the text field cleared.
 */
package app.listener;

import android.view.View;

import app.audio.VipPromptDialog;
import toast.ToastUtils;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.activity.VideoToWordActivity;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;
import com.elvelio.recording.utils.AppUtils;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

/**
 * 点击录音监听器
 */
public class VideoToWordClickListener implements View.OnClickListener {
    public final VideoToWordActivity activity;

    public VideoToWordClickListener(VideoToWordActivity videoToWordActivity) {
        activity = videoToWordActivity;
    }

    @Override
    public void onClick(View v) {
        if (!RecordApplication.instance.isVipUser()) {
            // The dialog is created once and kept on the activity, so later taps reuse it with the
            // same button listeners.
            if (activity.vipDialog == null) {
                activity.vipDialog = new VipPromptDialog(activity, "取消");
                activity.vipDialog.setPositiveButton(new VipLoginDialogListener(activity));
                activity.vipDialog.setNeutralButton(new WordToAudioDismissListener(activity));
            }
            activity.vipDialog.show();
            // The ad view is moved into the dialog only when both it and the ad loader
            // exist.
            if (activity.adView != null && activity.adLoader != null) {
                VipPromptDialog dialog = activity.vipDialog;
                if (dialog.contentContainer != null) {
                    dialog.contentContainer.removeAllViews();
                    dialog.contentContainer.addView(activity.adView);
                }
                activity.adLoader.show();
            }
        } else if (!AppUtils.fileExists(activity.audioPath) || new File(activity.audioPath).length() <= 0) {
            ToastUtils.show("未提取到可执行音频文件～");
        } else {
            // Cancel and stop go out before start, and the old text is cleared between them, so
            // the new run begins with an empty pending text and an empty field.
            activity.eventManager.send("asr.cancel", "{}", null, 0, 0);
            activity.eventManager.send("asr.stop", null, null, 0, 0);
            activity.pendingText = "";
            ((ActivityAudioToWordBinding) activity.binding).etInfo.setText("");
            ((ActivityAudioToWordBinding) activity.binding).ivStartZwz.setVisibility(View.GONE);
            // The map from buildRecognizeParams is wrapped in fastjson's JSONObject and serialized
            // as the start parameters.
            activity.eventManager.send("asr.start", new JSONObject(activity.buildRecognizeParams()).toString(), null, 0, 0);
        }
    }
}
