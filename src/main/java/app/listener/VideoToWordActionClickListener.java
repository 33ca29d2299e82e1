/*
 * Handles three buttons of the video-to-text screen, chosen by the code given at construction.
 * Code 0 closes the activity. Code 1 saves the finished transcript to the database as a ScriptBean
 * and then closes. Any other code copies the text box to the clipboard. Saving is refused until
 * mode is 3, and copying is refused while the box is empty.
 */
package app.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.activity.VideoToWordActivity;
import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;
import com.elvelio.recording.utils.AppUtils;

import db.ScriptDao;
import toast.ToastUtils;

public final class VideoToWordActionClickListener implements View.OnClickListener {

    public final int action;
    public final VideoToWordActivity activity;

    public VideoToWordActionClickListener(VideoToWordActivity activity, int code) {
        this.action = code;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Activity activity1 = this.activity;
                int defaultIndex = VideoToWordActivity.defaultIndex;
                activity1.finish();
                return;
            case 1:
                VideoToWordActivity owner = this.activity;
                // Saving is allowed only in mode 3; any other mode just shows a toast.
                if (owner.mode != 3) {
                    ToastUtils.show("未完成转写");
                    return;
                }
                // The current time in milliseconds becomes the id when the script has none yet.
                long id = System.currentTimeMillis();
                String phone = "";
                // Without a logged-in user, the device id is used as the account, so every saved
                // script still gets an owner value.
                if (RecordApplication.instance.getLoginUser() == null) {
                    phone = AppUtils.getDeviceId(owner);
                } else {
                    phone = RecordApplication.instance.getLoginUser().getAccount();
                }
                // Marks the activity as saved before the record is written and the screen closes.
                owner.saved = true;
                long scriptId = owner.scriptId;
                // A scriptId of 0 means no existing script, so the timestamp is used; a nonzero id
                // reuses the existing record's id.
                if (scriptId == 0) {
                    scriptId = id;
                }
                // The length field counts pendingText, not the edited box. Empty content becomes
                // an empty string. durationSeconds is scaled by 1000, e.g. 3 gives 3000.
                ScriptBean scriptBean = new ScriptBean(scriptId,
                        phone, owner.title, "" + owner.pendingText.length(), "" + scriptId, ((ActivityAudioToWordBinding) owner.binding).tvEndTime.getText().toString(), owner.mp3Path,
                        TextUtils.isEmpty(((ActivityAudioToWordBinding) owner.binding).etInfo.getText()) ? "" : ((ActivityAudioToWordBinding) owner.binding).etInfo.getText().toString(), "1",
                        owner.durationSeconds * 1000L);
                // The record is written before finish, while the activity is still a valid context
                // for the DAO.
                ScriptDao.insert(owner, scriptBean);
                owner.finish();
                return;
            default:
                BaseActivity activity2 = this.activity;
                int defaultIndex1 = VideoToWordActivity.defaultIndex;
                ActivityAudioToWordBinding binding = (ActivityAudioToWordBinding) activity2.binding;
                // The check reads the edit box itself, so text typed by hand can be copied even if
                // transcription never ran.
                if (binding.etInfo.getText().toString().isEmpty()) {
                    ToastUtils.show("请先转写内容");
                    return;
                }
                AppUtils.copyToClipboard(activity2, ((ActivityAudioToWordBinding) activity2.binding).etInfo.getText().toString());
        }
    }
}
