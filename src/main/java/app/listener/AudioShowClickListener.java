/*
 * Handles several buttons on the audio screen, and the action code given at construction picks
 * what a click does. Code 0 closes the screen, 1 starts transcription after some checks, 2 saves
 * the script to the local database, and any other code copies the transcribed text. All branches
 * read or write through the AudioShowActivity passed in.
 */
package app.listener;

import android.app.Activity;
import android.view.View;

import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.activity.AudioShowActivity;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;
import com.elvelio.recording.utils.AppUtils;
import com.elvelio.recording.utils.about_net.NetworkUtils;

import db.ScriptDao;
import toast.ToastUtils;

import java.io.File;
import java.util.Objects;

public final class AudioShowClickListener implements View.OnClickListener {
	public final int action;
	public final AudioShowActivity activity;

	public AudioShowClickListener(AudioShowActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				Activity home = this.activity;
				int defaultValue = AudioShowActivity.DEFAULT_VALUE;
				home.finish();
				return;
			case 1:
				AudioShowActivity audioToWord = this.activity;
				int defaultValue1 = AudioShowActivity.DEFAULT_VALUE;
				Objects.requireNonNull(audioToWord);
				// The checks run in order: the file must exist, the phone must be online, and the
				// host must answer a ping. Only when all three pass does the loading dialog show
				// and the start button hide, and each failure shows its own toast.
				if (!new File(audioToWord.audioPath).exists()) {
					ToastUtils.show("音频文件地址过期");
				} else if (!NetworkUtils.isNetworkConnected(audioToWord)) {
					ToastUtils.show("当前手机没有连接网络");
				} else {
					if (NetworkUtils.pingHost()) {
						audioToWord.loadingDialog.show();
						((ActivityAudioToWordBinding) audioToWord.binding).ivStartZwz.setVisibility(View.GONE);
					} else {
						ToastUtils.show("当前手机网络不可用");
					}
				}
				return;
			case 2:
				AudioShowActivity audioShow = this.activity;
				// The owner is the login account, or the device id when no one is logged in. The
				// text length is stored as a string, and seconds become milliseconds as a long, so
				// 90 seconds gives 90000 with no int overflow.
				ScriptDao.insert(audioShow, new ScriptBean(audioShow.script.getId(), RecordApplication.instance.getLoginUser() == null ? AppUtils.getDeviceId(audioShow) : RecordApplication.instance.getLoginUser().getAccount(), audioShow.script.getTitle(), ((ActivityAudioToWordBinding) audioShow.binding).etInfo.getText().toString().length() + "", audioShow.script.getTime(), ((ActivityAudioToWordBinding) audioShow.binding).tvEndTime.getText().toString(), audioShow.audioPath, ((ActivityAudioToWordBinding) audioShow.binding).etInfo.getText().toString(), audioShow.script.getFromType(), audioShow.durationSeconds * 1000L));
				return;
			// Any action other than 0, 1 or 2 lands here, so every other code copies the text.
			default:
				BaseActivity copy = this.activity;
				int defaultValue3 = AudioShowActivity.DEFAULT_VALUE;
				// Empty text only shows a toast, so nothing empty is ever copied.
				if (((ActivityAudioToWordBinding) copy.binding).etInfo.getText().toString().isEmpty()) {
					ToastUtils.show("请先转写内容");
				} else {
					AppUtils.copyToClipboard(copy, ((ActivityAudioToWordBinding) copy.binding).etInfo.getText().toString());
				}
		}
	}
}
