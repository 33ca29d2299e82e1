/*
 * Turns speech recognizer events into updates of the audio-to-text screen. On asr.partial the text
 * box is locked and the JSON params are parsed as BaiduVoiceBean. A final result is appended to
 * resultText; a partial guess is only shown after it. On asr.finish, playbackState becomes 3, the
 * box is unlocked, the start icon returns if no text was kept, and the finish payload's
 * description is toasted. The activity's textWatcher is detached while the box text is set here
 * and attached again afterwards.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.baidu.speech.EventListener;
import com.google.gson.Gson;
import com.elvelio.recording.activity.AudioToWordBaiduActivity;
import com.elvelio.recording.bean.BaiduVoiceBean;
import com.elvelio.recording.bean.BaiduVoiceErrorBean;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;

import java.util.Objects;

import toast.ToastUtils;

public class SpeechEventListener implements EventListener {

    public final AudioToWordBaiduActivity activity;

    public SpeechEventListener(AudioToWordBaiduActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(String name, String params, byte[] bytes, int offset, int length) {

        Objects.equals(name, "asr.ready");
        if (Objects.equals(name, "asr.partial")) { //中间结果
            // Editing is blocked and the textWatcher removed before setText, so the text set below
            // does not reach the activity's watcher.
            try {
                // 识别录音中
                ((ActivityAudioToWordBinding) activity.binding).etInfo.setFocusable(false);
                ((ActivityAudioToWordBinding) activity.binding).etInfo.setFocusableInTouchMode(false);
                ((ActivityAudioToWordBinding) activity.binding).etInfo.removeTextChangedListener(activity.textWatcher);

                Gson gson = new Gson();
                BaiduVoiceBean result = (BaiduVoiceBean) gson.fromJson(params, BaiduVoiceBean.class);
                // 2 marks recognition as running; asr.finish later sets 3.
                activity.playbackState = 2;
                // A final_result is kept in resultText for good. A partial guess is shown after
                // resultText but not stored, so the next event replaces it. For example, with
                // resultText "ab", a partial "c" shows "abc", and a final "cd" makes resultText
                // "abcd".
                if (result.getResult_type().equals("final_result")) { // 更新
                    activity.resultText += result.getBest_result();

                    ((ActivityAudioToWordBinding) activity.binding).etInfo.setText(activity.resultText);//结果内容
                } else {
                    ((ActivityAudioToWordBinding) activity.binding).etInfo.setText(activity.resultText + result.getBest_result());
                }

                ((ActivityAudioToWordBinding) activity.binding).scrollView.postDelayed(() -> {
                    ((ActivityAudioToWordBinding) activity.binding).scrollView.smoothScrollTo(0, ((ActivityAudioToWordBinding) activity.binding).etInfo.getBottom());
                }, 500);

                ((ActivityAudioToWordBinding) activity.binding).scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldX, oldY) -> {
                });

                ((ActivityAudioToWordBinding) activity.binding).etInfo.addTextChangedListener(activity.textWatcher);

            } catch (Exception e) {
                // On any failure, for example params that do not parse, the box becomes editable
                // again and the watcher is attached again. The start icon returns only if no text
                // has been recognized yet.
                if (TextUtils.isEmpty(activity.resultText)) {
                    ((ActivityAudioToWordBinding) activity.binding).ivStartZwz.setVisibility(View.VISIBLE);
                }
                ((ActivityAudioToWordBinding) activity.binding).etInfo.setFocusable(true);
                ((ActivityAudioToWordBinding) activity.binding).etInfo.setFocusableInTouchMode(true);
                ((ActivityAudioToWordBinding) activity.binding).etInfo.addTextChangedListener(activity.textWatcher);
            }
        }

        if (Objects.equals(name, "asr.finish")) {
            try {
                // 识别录音结束
                activity.playbackState = 3; // 识别结束
                // The start icon is shown again only when no text was recognized.
                if (TextUtils.isEmpty(activity.resultText)) {
                    ((ActivityAudioToWordBinding) activity.binding).ivStartZwz.setVisibility(View.VISIBLE);//重置状态
                }
                ((ActivityAudioToWordBinding) activity.binding).etInfo.setFocusable(true);
                ((ActivityAudioToWordBinding) activity.binding).etInfo.setFocusableInTouchMode(true);

                Gson gson = new Gson();
                // The finish params are read as an error payload. If origin_result is absent, the
                // resulting exception is caught below and only printed.
                BaiduVoiceErrorBean voiceErrorBean = (BaiduVoiceErrorBean) gson.fromJson(params, BaiduVoiceErrorBean.class);
                ToastUtils.show(voiceErrorBean.getOrigin_result().getDesc());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
