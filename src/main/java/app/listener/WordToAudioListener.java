/*
 * Saves a synthesized audio file under the name the user entered. It copies the activity's output
 * file to name.wav in the app's external files folder, deletes the original, and loads the copy
 * into the activity's media player to read its length. It then stores a ScriptBean row and closes
 * the screen. If the copy cannot be opened or prepared, a failure toast is shown and the screen
 * stays open.
 */
package app.listener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;

import text.StringUtils;
import app.audio.DialogHelper;
import toast.ToastUtils;
import com.elvelio.recording.RecordApplication;
import com.elvelio.recording.activity.WordToAudioActivity;
import com.elvelio.recording.bean.ScriptBean;
import com.elvelio.recording.utils.AppUtils;
import db.ScriptDao;

public class WordToAudioListener implements DialogHelper.NameCallback {
    public final WordToAudioActivity activity;

    public WordToAudioListener(WordToAudioActivity wordToAudioActivity) {
        activity = wordToAudioActivity;
    }


    @Override
    public void onNameEntered(String name) {
        AppUtils.copyFile(activity.outputPath, activity.getExternalFilesDir("").toString() + "/" + name + ".wav");
        AppUtils.deleteFile(activity.outputPath);
        long startTime = System.currentTimeMillis();
        // reset clears the player's earlier source so that setDataSource can be called again.
        activity.mediaPlayer.reset();
        try (FileInputStream fis = new FileInputStream(new File(activity.getExternalFilesDir("").toString() + "/" + name + ".wav"))) {
            activity.mediaPlayer.setDataSource(fis.getFD());
            // prepare runs inside the try, so it finishes before the stream and its descriptor are
            // closed.
            activity.mediaPlayer.prepare();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
            return;
        }
        // Example: a 3,725,000 ms clip is 3,725 s, shown as 01:02:05.
        int hours = (activity.mediaPlayer.getDuration() / 1000) / 3600;
        int minutes = ((activity.mediaPlayer.getDuration() / 1000) % 3600) / 60;
        int seconds = (activity.mediaPlayer.getDuration() / 1000) % 60;
        String hours2 = new DecimalFormat("00").format((long) hours);
        String minutes3 = new DecimalFormat("00").format((long) minutes);
        String seconds2 = new DecimalFormat("00").format((long) seconds);
        // Without a login, the device id is used as the account. The record also carries the input
        // length as text, the entered text, and type "3".
        ScriptBean scriptBean = new ScriptBean(startTime, RecordApplication.instance.getLoginUser() == null ? AppUtils.getDeviceId(activity) : RecordApplication.instance.getLoginUser().getAccount(), StringUtils.concat(name, ".wav"), "" + activity.inputText.length(), startTime + "", StringUtils.concat(hours2, ":", minutes3, ":", seconds2), activity.getExternalFilesDir("").toString() + "/" + name + ".wav", activity.inputText, "3", (long) activity.mediaPlayer.getDuration());
        ScriptDao.insert(activity, scriptBean);
        ToastUtils.show("保存成功");
        activity.finish();
    }
}
