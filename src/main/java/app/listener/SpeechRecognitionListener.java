/*
 * Gets speech-recognition events for VideoToWordActivity and writes the recognized text into its
 * text box. Partial events rebuild the shown text from the confirmed text in pendingText plus the
 * current guess. The finish event gives editing back and shows the result description. mode is set
 * to 2 while text arrives and to 3 at the finish.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.baidu.speech.EventListener;
import com.elvelio.recording.activity.VideoToWordActivity;
import com.elvelio.recording.bean.BaiduVoiceBean;
import com.elvelio.recording.bean.BaiduVoiceErrorBean;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;

import com.google.gson.Gson;
import toast.ToastUtils;

import java.util.Objects;

public class SpeechRecognitionListener implements EventListener {

	public final VideoToWordActivity activity;

	public SpeechRecognitionListener(VideoToWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(String event, String params, byte[] bytes, int offset, int length) {
		Objects.equals(event, "asr.ready");
		// The text box is locked and its watcher removed before setText, so text from the
		// recognizer does not reach textWatcher as a user edit.
		if (Objects.equals(event, "asr.partial")) {
			try {
				((ActivityAudioToWordBinding) activity.binding).etInfo.setFocusable(false);
				((ActivityAudioToWordBinding) activity.binding).etInfo.setFocusableInTouchMode(false);
				((ActivityAudioToWordBinding) activity.binding).etInfo.removeTextChangedListener(activity.textWatcher);
				BaiduVoiceBean baiduVoice = new Gson().fromJson(params, BaiduVoiceBean.class);
				activity.mode = 2;
				// A final result is added to pendingText for good, and a partial one is only shown
				// after it. For example, with pendingText "ab", partial "c" shows "abc", and final
				// "cd" makes pendingText "abcd".
				if (baiduVoice.getResult_type().equals("final_result")) {
					activity.pendingText += baiduVoice.getBest_result();
					((ActivityAudioToWordBinding) activity.binding).etInfo.setText(activity.pendingText);
				} else {
					((ActivityAudioToWordBinding) activity.binding).etInfo.setText(activity.pendingText + baiduVoice.getBest_result());
				}
				((ActivityAudioToWordBinding) activity.binding).scrollView.postDelayed(() -> ((ActivityAudioToWordBinding) activity.binding).scrollView.fullScroll(View.FOCUS_DOWN), 500);
				((ActivityAudioToWordBinding) activity.binding).scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldX, oldY) -> {
				});
				((ActivityAudioToWordBinding) activity.binding).etInfo.addTextChangedListener(activity.textWatcher);
			} catch (Exception e) {
				// When parsing fails, the start button comes back only if nothing has been
				// recognized yet, and focus and the watcher are restored.
				if (TextUtils.isEmpty(activity.pendingText)) {
					((ActivityAudioToWordBinding) activity.binding).ivStartZwz.setVisibility(View.VISIBLE);
				}
				((ActivityAudioToWordBinding) activity.binding).etInfo.setFocusable(true);
				((ActivityAudioToWordBinding) activity.binding).etInfo.setFocusableInTouchMode(true);
				((ActivityAudioToWordBinding) activity.binding).etInfo.addTextChangedListener(activity.textWatcher);
			}
		}
		// The box stays locked after each partial event until this finish event makes it editable
		// again.
		if (Objects.equals(event, "asr.finish")) {
			try {
				activity.mode = 3;
				if (TextUtils.isEmpty(activity.pendingText)) {
					((ActivityAudioToWordBinding) activity.binding).ivStartZwz.setVisibility(View.VISIBLE);
				}
				((ActivityAudioToWordBinding) activity.binding).etInfo.setFocusable(true);
				((ActivityAudioToWordBinding) activity.binding).etInfo.setFocusableInTouchMode(true);
				// The finish payload is parsed as an error bean, and its description is shown as a
				// toast. A parse failure is only printed.
				ToastUtils.show(new Gson().fromJson(params, BaiduVoiceErrorBean.class).getOrigin_result().getDesc());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
