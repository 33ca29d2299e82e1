/*
 * Click listener for AudioToWordActivity whose behavior is chosen by actionId. 0 closes the page,
 * 1 starts transcription of the file at filePath, 2 saves the transcript through ScriptDao, and
 * any other value copies the edited text. Transcription starts only when the file exists, the
 * device reports a connection and pingHost succeeds. It then sets startPending and either
 * transcribes immediately or calls startRecognition, depending on whether the activity is
 * initialized. Unlike the back action, saving leaves the page open.
 */
package app.listener;

import android.view.View;

import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.activity.AudioToWordActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;
import com.elvelio.recording.utils.AppUtils;
import com.elvelio.recording.utils.about_net.NetworkUtils;

import db.ScriptDao;
import toast.ToastUtils;

import java.io.File;

/**
 * 音频转写页面点击事件监听器
 * 功能：返回上一页、启动语音识别、保存脚本、复制文本到剪贴板
 */
public final class AudioToWordClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; values other than 0, 1 and 2 all take the copy branch.
     */
    public final int actionId;

    /** 宿主Activity引用（用于执行页面跳转/识别/保存等操作） */
    public final AudioToWordActivity activity;

    /**
     * 构造器：强制传入Activity实例
     */
    public AudioToWordClickListener(AudioToWordActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // 返回键：关闭当前Activity
                activity.finish();
                return;

            case 1:
                String filePath = activity.filePath;
                // new File throws NullPointerException if filePath is null, so the activity must
                // have a path set before this action fires.
                File file = new File(filePath);
                if (!file.exists()) {
                    ToastUtils.show("音频文件地址过期");
                } else {
                    // Connectivity is checked before host reachability, so the two failures give
                    // different toasts: no connection at all, or a connection whose ping fails.
                    boolean isConn = NetworkUtils.isNetworkConnected(activity);
                    if (isConn) {
                        if (NetworkUtils.pingHost()) {
                            // Set before either branch, so the flag is already on whether the file
                            // is transcribed now or recognition is initialized first.
                            this.activity.startPending = true;
                            // Only the immediate branch shows the loading dialog and hides the
                            // start icon. The uninitialized branch leaves both to
                            // startRecognition.
                            if (this.activity.initialized) {
                                this.activity.loadingDialog.show();
                                ((ActivityAudioToWordBinding) this.activity.binding).ivStartZwz.setVisibility(View.GONE);
                                this.activity.transcribeFile(this.activity.filePath);
                            } else {
                                this.activity.startRecognition();
                            }
                        } else {
                            ToastUtils.show("当前手机网络不可用");
                        }
                    } else {
                        ToastUtils.show("当前手机没有连接网络");
                    }
                }
                return;

            case 2:
                // A recordId of 0 is replaced by the current time in milliseconds. That value then
                // serves as both the id and the time field, and is kept so a later save replaces
                // this record.
                long recordId = this.activity.recordId;
                if(recordId==0){
                    recordId = System.currentTimeMillis();
                    this.activity.recordId = recordId;
                }
                // The saved script belongs to the logged-in account, or to the device id when no
                // login user exists.
                String user = RecordApplication.instance.getLoginUser() == null?
                        AppUtils.getDeviceId(this.activity): RecordApplication.instance.getLoginUser().getAccount();
                // 保存脚本到数据库
                ScriptDao.insert(this.activity,
                        new ScriptBean(
                                recordId,//  record_id,
                                user,//accont
                                new File(this.activity.filePath).getName(),//  title,
                                this.activity.editedText.length() + "",//   size,
                                recordId + "",//   time,
                                ((ActivityAudioToWordBinding) activity.binding).tvEndTime.getText().toString(),//   recordtimes,
                                this.activity.filePath,//   vioces_path,
                                ((ActivityAudioToWordBinding) activity.binding).etInfo.getText().toString(),//   record_text,
                                "0",//   record_type,
                                this.activity.durationSeconds * 1000L
                        )
                );
                // The page stays open after saving, and a repeat save reuses the recordId stored
                // above instead of a new timestamp.
                return;

            default:
                // 检查文本内容是否为空
                if (((ActivityAudioToWordBinding) activity.binding).etInfo.getText().toString().isEmpty()) {
                    // An empty edit box means there is nothing to copy, so the clipboard is left
                    // unchanged.
                    ToastUtils.show("请先转写内容");
                } else {
                    // 复制文本到剪贴板
                    AppUtils.copyToClipboard(this.activity, ((ActivityAudioToWordBinding) activity.binding).etInfo.getText().toString());
                }
        }
    }
}
