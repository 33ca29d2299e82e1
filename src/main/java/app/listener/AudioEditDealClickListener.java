package app.listener;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;

import com.elvelio.recording.R;
import com.elvelio.recording.activity.AudioEditDealActivity;
import com.elvelio.recording.utils.TimeFormatUtils;

import app.audio.DialogHelper;
import app.ffmpeg.FfmpegTask;
import app.file.AudioFileUtils;

/**
 * Clicks of the cut screen. 0 back, 1 play or pause the span between the two handles, 2 cut that
 * span into a new file with ffmpeg (AudioCutCallback saves the record).
 */
public class AudioEditDealClickListener implements View.OnClickListener {
    public final AudioEditDealActivity activity;
    public final int action;

    public AudioEditDealClickListener(AudioEditDealActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                if (activity.mediaPlayer.isPlaying()) {
                    pause();
                } else {
                    // Plays on from the seek bar position, or from the start handle when the
                    // position lies outside the span. As in the seek bar listener, the player is
                    // reloaded and playback (with its progress timer) starts in onSeekComplete.
                    int start = activity.parseTimeToSeconds(activity.binding.tvStartCut.getText().toString());
                    int end = activity.parseTimeToSeconds(activity.binding.tvEndCut.getText().toString());
                    int position = activity.binding.sbPosition.getProgress();
                    if (position < start || position >= end) {
                        position = start;
                    }
                    activity.initPlayer(activity.editedPath.isEmpty() ? activity.audioPath : activity.editedPath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        activity.mediaPlayer.seekTo(position * 1000L, MediaPlayer.SEEK_CLOSEST);
                    } else {
                        activity.mediaPlayer.seekTo(position * 1000);
                    }
                    activity.binding.ivPlay.setImageResource(R.mipmap.icon_yicj_stopbf);
                }
                break;
            default:
                if (activity.mediaPlayer.isPlaying()) {
                    pause();
                }
                int cutStart = activity.parseTimeToSeconds(activity.binding.tvStartCut.getText().toString());
                int seconds = activity.parseTimeToSeconds(activity.binding.tvEndCut.getText().toString()) - cutStart;
                String sourcePath = activity.editedPath.isEmpty() ? activity.audioPath : activity.editedPath;
                // The cut keeps the source's extension and lands beside the app's other saved
                // files, e.g. song_1700000000000.mp3.
                String fileName = AudioFileUtils.getFileNameNoExtension(sourcePath) + "_" + System.currentTimeMillis();
                String outputPath = activity.getExternalFilesDir("").toString() + "/" + fileName + "." + AudioFileUtils.getExtension(sourcePath);
                AudioFileUtils.prepareOutputPath(outputPath);
                FfmpegTask task = new FfmpegTask();
                Dialog progressDialog = DialogHelper.showProgressDialog(activity, new FFmpegCancelCallback(task, 0));
                ProgressBar progressBar = progressDialog.findViewById(R.id.progressBar);
                // ffmpeg reports the output time written so far, in milliseconds.
                progressBar.setMax(seconds * 1000);
                task.callback = new AudioCutCallback(activity, fileName, sourcePath, TimeFormatUtils.formatDuration(seconds),
                        outputPath, seconds, progressDialog, progressBar);
                task.execute(new String[]{"-i", sourcePath, "-ss", String.valueOf(cutStart), "-t", String.valueOf(seconds), outputPath});
                break;
        }
    }

    /**
     * Pauses playback and its progress timer; the next play reloads the player anyway.
     */
    public final void pause() {
        activity.mediaPlayer.pause();
        if (activity.progressTimer != null) {
            activity.progressTimer.cancel();
        }
        activity.binding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp);
    }
}
