/*
 * Records the outcome of an audio-cut job. The cut runner calls onProgress as the cut advances,
 * then either onFailure or onSuccess, and both of these dismiss the progress dialog. On success
 * the cut file is saved as a new ScriptBean row through ScriptDao, using the name, source
 * extension, duration and output path captured in the constructor.
 */
package app.listener;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.ProgressBar;

import toast.ToastUtils;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.activity.AudioEditDealActivity;
import com.elvelio.recording.bean.ScriptBean;
import app.ffmpeg.AudioCallback;
import db.ScriptDao;
import app.file.AudioFileUtils;

/**
 * 裁剪回调
 */
public class AudioCutCallback implements AudioCallback {
    public final Dialog progressDialog;
    /**
     * Cut length in whole seconds; onSuccess stores it as milliseconds.
     */
    public final int durationSeconds;
    /**
     * Display text for the same duration, stored unchanged in the record.
     */
    public final String durationText;
    public final String filePath;
    public final String sourcePath;
    public final String fileName;
    public final ProgressBar progressBar;
    public final AudioEditDealActivity activity;

    public AudioCutCallback(AudioEditDealActivity audioEditDealActivity, String substring, String path, String duration, String filePath2, int videoDuration, Dialog progressDialog2, ProgressBar progressBar2) {
        activity = audioEditDealActivity;
        fileName = substring;
        sourcePath = path;
        durationText = duration;
        filePath = filePath2;
        durationSeconds = videoDuration;
        progressDialog = progressDialog2;
        progressBar = progressBar2;

    }

    @Override
    public void onFailure(String error) {
        ToastUtils.show("音频裁剪失败");
        progressDialog.dismiss();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onProgress(Integer currentProgress) {
        progressBar.setProgress(currentProgress);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        ToastUtils.show("裁剪完成，文件已保存到文件库");
        long startTime = System.currentTimeMillis();
        // The account falls back to "" when no user is logged in, and the type falls back to "6"
        // when the intent has no non-empty "type" extra. Multiplying by 1000L widens to long
        // first, so a length of 3,000,000 s gives 3,000,000,000 ms instead of overflowing int.
        ScriptBean scriptBean = new ScriptBean(startTime, RecordApplication.instance.getLoginUser() != null ? RecordApplication.instance.getLoginUser().getAccount() : "", fileName + "." + AudioFileUtils.getExtension(sourcePath), "", startTime + "", durationText, filePath, "", TextUtils.isEmpty(activity.getIntent().getStringExtra("type")) ? "6" : activity.getIntent().getStringExtra("type"), durationSeconds * 1000L);
        ScriptDao.insert(activity, scriptBean);
        progressDialog.dismiss();
    }


}
