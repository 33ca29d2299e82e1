/*
 * One click listener class serves several buttons of the transcription page, chosen by the
 * actionId given at construction. Action 0 closes the page, and action 1 saves the finished
 * transcript as a ScriptBean through ScriptDao and then closes. Any other id copies the edited
 * text to the clipboard. Saving reads activity state such as playbackState, recordId,
 * tempFilePrefix, resultText, audioPath, durationSeconds and the bound views.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.activity.AudioToWordBaiduActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.databinding.ActivityAudioToWordBinding;
import com.elvelio.recording.utils.AppUtils;

import db.ScriptDao;
import toast.ToastUtils;

/**
 * 百度AI音频转文字页面点击事件监听器
 * 功能：处理返回键、保存转写结果、复制文案等点击事件
 */
public final class AudioToWordBaiduClickListener implements View.OnClickListener {

    /**
     * Fixed per instance: 0 means back, 1 means save, and every other value falls through to the
     * copy branch.
     */
    public final int actionId;

    // 持有AudioToWordBaiduActivity的引用，用于访问页面控件和调用页面方法
    public final AudioToWordBaiduActivity activity;

    /**
     * 构造方法：传入Activity实例，建立页面关联
     */
    public AudioToWordBaiduClickListener(AudioToWordBaiduActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (actionId){
            case 0:
                // 1. 处理页面顶部返回键点击：关闭当前Activity，返回上一页面
                activity.finish();
                return;
            case 1:
                // Saving is allowed only when playbackState equals 3. Any other state shows a
                // not-finished toast and keeps the page open.
                if(activity.playbackState!=3) {
                    ToastUtils.show("未完成转写");
                }else{
                    // Set before the insert and finish, marking the audio file as one to keep.
                    activity.keepAudioFile = true;


                    long recordId = activity.recordId;
                    // A recordId of 0 means no record exists yet. The current time in milliseconds
                    // then serves as both the id and the time field. It is not written back to the
                    // activity, because the page closes right after.
                    if(recordId==0){
                        recordId = System.currentTimeMillis();
                    }
                    // The record belongs to the logged-in account, or to the device id when no
                    // user is logged in.
                    String user = RecordApplication.instance.getLoginUser() == null?
                            AppUtils.getDeviceId(activity): RecordApplication.instance.getLoginUser().getAccount();
                    // 保存脚本到数据库
                    ScriptDao.insert(this.activity,new ScriptBean(
                            recordId,//  record_id,
                            user,//accont
                            activity.tempFilePrefix,//  title,
                            activity.resultText.length() + "",//   size,
                            recordId + "",//   time,
                            ((ActivityAudioToWordBinding) activity.binding).tvEndTime.getText().toString(),//   recordtimes,
                            activity.audioPath,//   vioces_path,
                            TextUtils.isEmpty(((ActivityAudioToWordBinding) activity.binding).etInfo.getText()) ? "" : ((ActivityAudioToWordBinding) activity.binding).etInfo.getText().toString(),//   record_text,
                            "7",//   record_type baidu 7,
                            activity.durationSeconds * 1000L //   recording_duration
                    ));
                    activity.finish();
                }

                return;
            default:
                // 2. 处理【复制文案】按钮点击：复制转写后的文案到剪贴板
                if(((ActivityAudioToWordBinding)activity.binding).etInfo.getText().toString().isEmpty()) {
                    ToastUtils.show("请先转写内容");
                } else {
                    // 调用工具类将EditText文本复制到系统剪贴板
                    AppUtils.copyToClipboard(activity, ((ActivityAudioToWordBinding)activity.binding).etInfo.getText().toString());
                }
        }

    }
}
