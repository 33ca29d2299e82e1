/*
 * Turns the speech in a video or mp3 file into editable text. initView first looks for the newest
 * saved script with this path and fromType "-99"; if it has content, that text is shown and no
 * extraction runs. Otherwise, once permissions are granted, FFmpeg writes an mp3 copy (only when
 * the source is not already mp3) and a 16 kHz mono PCM file, and reports back through
 * AudioExtractCallback and VideoExtractCallback. The public fields are shared state for the
 * listener classes, which all receive this activity; buildRecognizeParams points the recognizer at
 * the PCM file. onStop tears down the recognizer, timer and player only when the activity is
 * finishing.
 */
package com.elvelio.recording.activity

import android.Manifest
import android.media.MediaPlayer
import android.media.audiofx.Visualizer
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.baidu.speech.EventListener
import com.baidu.speech.EventManager
import com.baidu.speech.EventManagerFactory
import toast.ToastUtils
import permission.PermissionUtils
import permission.PermissionCallback
import app.ffmpeg.FfmpegTask
import com.elvelio.recording.R
import com.elvelio.recording.base.BaseActivity
import com.elvelio.recording.bean.ScriptBean
import com.elvelio.recording.databinding.ActivityAudioToWordBinding
import com.elvelio.recording.utils.AppUtils
import com.elvelio.recording.utils.about_net.NetworkUtils
import app.audio.VipPromptDialog
import app.listener.VideoToWordListener
import app.listener.VideoToWordClickListener
import app.listener.EmptyWaveformListener
import app.listener.PendingTextWatcher
import app.listener.VideoPlayPauseListener
import app.listener.VideoSeekBarListener
import app.listener.SpeechRecognitionListener
import app.listener.AudioExtractCallback
import app.listener.VideoToWordActionClickListener
import app.listener.VideoExtractCallback
import config.AppConfig
import database.AppDatabaseHelper
import app.file.AudioFileUtils
import speech.PromptAdLoader
import java.io.File
import java.util.LinkedHashMap
import java.util.Random
import java.util.Timer

class VideoToWordActivity : BaseActivity<ActivityAudioToWordBinding>() {


    companion object {
        const val defaultIndex = 0
    }

    @JvmField var waveformNeedsReset = false
    var asrListener: EventListener? = null
    @JvmField var eventManager: EventManager? = null
    @JvmField var durationSeconds = 0
    @JvmField var userSeeking = false
    @JvmField var pendingText: String? = null
    @JvmField var visualizer: Visualizer? = null
    @JvmField var vipDialog: VipPromptDialog? = null
    @JvmField var adView: View? = null
    @JvmField var adLoader: PromptAdLoader? = null
    var videoPath: String = ""
    var script: ScriptBean? = null
    @JvmField var scriptId: Long = 0L
    @JvmField var audioPath: String = ""
    @JvmField var mp3Path: String = ""
    @JvmField var textWatcher: TextWatcher? = null
    /**
     * The default timestamped title is replaced when the intent carries a "title" extra.
     */
    @JvmField var title: String =
        "转文字" + System.currentTimeMillis()
    /**
     * When false, onStop deletes the extracted PCM file once the activity finishes.
     */
    @JvmField var saved = false

    @JvmField var mode = 1

    //音频属性
    @JvmField var mediaPlayer: MediaPlayer? = MediaPlayer()
    @JvmField var timer: Timer? = null

    override fun initView() {
        binding.ivBack.setOnClickListener(VideoToWordActionClickListener(this, 0))
        binding.tvTitle.text = "视频转文字"

        // The videoPath extra is required; a missing extra throws here.
        videoPath = intent.getStringExtra("videoPath")!!
        val db = AppDatabaseHelper(this, 1).writableDatabase
        // Selects rows for this path with fromType "-99", newest time first; only the first row is
        // read.
        val cursor = db.query(
            "scriptData",
            null,
            "path=? and fromType=?",
            arrayOf(videoPath, "-99"),
            null,
            null,
            " time desc"
        )

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                script = ScriptBean(
                    cursor.getLong(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("account")),
                    cursor.getString(cursor.getColumnIndex("title")),
                    cursor.getString(cursor.getColumnIndex("textCount")),
                    cursor.getString(cursor.getColumnIndex("time")),
                    cursor.getString(cursor.getColumnIndex("duration")),
                    cursor.getString(cursor.getColumnIndex("path")),
                    cursor.getString(cursor.getColumnIndex("content")),
                    cursor.getString(cursor.getColumnIndex("fromType")),
                    cursor.getLong(cursor.getColumnIndex("durations"))
                )
            }
            cursor.close()
            db.close()
        }

        // The intent's id is kept apart from the id of any script found above, and defaults to 0.
        scriptId = intent.getLongExtra("id", 0)
        intent.getStringExtra("title")?.let { title = it }

        script?.let {
            binding.etInfo.setText(it.content)
        }

        if (!TextUtils.isEmpty(videoPath)) {
            PermissionUtils.request(this, object : PermissionCallback {
                override fun onDenied() {
                    ToastUtils.show("请授予相应权限，否则无法识别语音")
                }

                override fun onGranted() {
                    loadingDialog.show()
                    // The local copy allows a smart cast on the mutable field.
                    val script = script
                    // Saved non-empty text means the file was already transcribed, so both FFmpeg
                    // runs are skipped.
                    if (null != script && !TextUtils.isEmpty(script.content)) {
                    } else {

                        val mp3 = videoPath
                        // Identity comparison: the extension string is practically never the same instance
                        if ("mp3" === AudioFileUtils.getExtension(mp3)) {
                            mp3Path = mp3
                        } else { // video
                            // Output name is the base name plus a random number from 0 to 999, for
                            // example "clip" and 57 give "clip57.mp3" in the app's external files
                            // directory. Any file already at that path is deleted first.
                            mp3Path =
                                AudioFileUtils.getFileNameNoExtension(mp3) + Random().nextInt(1000) + ".mp3"
                            mp3Path =
                                getExternalFilesDir("").toString() + "/" + mp3Path
                            val file = File(mp3Path)
                            if (file.exists()) {
                                file.delete()
                            }

                            // -vn drops the video stream and -f mp3 forces the mp3 container.
                            val commands = arrayOf(
                                "-i",
                                mp3,
                                "-f",
                                "mp3",
                                "-vn",
                                mp3Path
                            )

                            val ffmpegTask = FfmpegTask()
                            ffmpegTask.callback = AudioExtractCallback(this@VideoToWordActivity)
                            ffmpegTask.execute(commands)
                        }



                        // This check runs after the mp3 task has already been started, so only the
                        // PCM extraction depends on it.
                        if (!File(videoPath).exists()) {
                            ToastUtils.show("该文件不存在，请确认是否已删除")
                        } else {
                            // The PCM name is fixed, so each run replaces the previous output.pcm
                            // in the cache directory.
                            audioPath = externalCacheDir.toString() + "/" + "output.pcm"
                            val file = File(audioPath)
                            if (file.exists()) {
                                file.delete()
                            }
                            // Resamples to 16000 Hz mono with raw signed 16-bit little-endian
                            // samples, the file that buildRecognizeParams hands to the recognizer
                            // as infile.
                            val commands = arrayOf(
                                "-i",
                                videoPath,
                                "-ar",
                                "16000",
                                "-ac",
                                "1",
                                "-f",
                                "s16le",
                                audioPath
                            )
                            ToastUtils.show("音频提取中，请稍后")
                            val ffmpegTask = FfmpegTask()
                            ffmpegTask.callback = VideoExtractCallback(this@VideoToWordActivity)
                            ffmpegTask.execute(commands)
                        }
                    }
                    loadingDialog.hide()
                }
            }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // The recognizer is created only when the network is connected and pingHost succeeds;
        // otherwise eventManager stays null and the later ?. calls skip it.
        if (NetworkUtils.isNetworkConnected(this)) {
            if (NetworkUtils.pingHost()) {
                eventManager = EventManagerFactory.create(this, "asr")
                asrListener = SpeechRecognitionListener(this)
                eventManager?.registerListener(this.asrListener)
            } else {
                ToastUtils.show("当前手机网络不可用")
            }
        } else {
            ToastUtils.show("当前手机没有连接网络")
        }

        binding.ivStartZwz.setOnClickListener(VideoToWordClickListener(this))

        binding.mWvRecording.setTimelineInBottom(true)
        binding.mWvRecording.setCanSliding(false)
        binding.mWvRecording.setListener(
            EmptyWaveformListener(
                this
            )
        )

        textWatcher = PendingTextWatcher(this)

        binding.btnSave.setOnClickListener(VideoToWordActionClickListener(this, 1))
        binding.ivPlay.setOnClickListener(VideoPlayPauseListener(this))
        binding.tvCopy.setOnClickListener(VideoToWordActionClickListener(this, 2))
        binding.sbPosition.setOnSeekBarChangeListener(VideoSeekBarListener(this))

        // The ad loader is created and loaded on a background thread.
        Thread {
            val appId = "YOUR_APP_ID"


            adLoader = PromptAdLoader()
            adLoader?.load(this, appId, VideoToWordListener(this))
        }.start()

    }

    override fun onDestroy() {
        super.onDestroy()


        binding.mWvRecording.also { mWvRecording ->
            mWvRecording?.release()
        }
        vipDialog?.also { vipDialog ->
            vipDialog.detachContent()
            this.vipDialog = null
        }

        adLoader?.also { adLoader ->
            adLoader.release()
            this.adLoader = null
        }

        if (visualizer != null) {
            visualizer!!.release()
        }

    }

    /**
     * Cleans up only when the activity stops finishing: a screen that only stops pauses its
     * playback and keeps its PCM, player and recognizer. The extracted PCM is kept only once saved
     * is true.
     */
    override fun onStop() {
        super.onStop()
        if (!isFinishing) {
            // Pauses by simulating a tap on the play button, which is handled by
            // VideoPlayPauseListener.
            if (mediaPlayer?.isPlaying == true) binding.ivPlay.performClick()
            return
        }
        if (!saved) {
            AppUtils.deleteFile(audioPath)
        }

        eventManager?.also { eventManager ->
            eventManager.send("asr.cancel", "{}", null, 0, 0)
            eventManager.unregisterListener(asrListener)
        }

        timer?.also { timer ->
            timer.cancel()
        }

        // The player is reset, released and nulled here.
        mediaPlayer?.also { mediaPlayer ->
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop()
            }
            // After release the player cannot be reused, so the field is nulled and later ?. calls
            // do nothing.
            mediaPlayer.reset()
            mediaPlayer.release()
            this.mediaPlayer = null
        }

        timer?.also { timer ->
            timer.cancel()
        }
        // Restores the play icon, since the player behind it is gone.
        binding.ivPlay.setImageResource(R.mipmap.icon_yicj_playyp)

    }

    /**
     * Builds the recognizer's start parameters in insertion order. infile points at audioPath, so
     * this must run after the PCM path is set; before that audioPath is an empty string. The
     * credentials come from AppConfig.
     */
    fun buildRecognizeParams(): Map<String, Any> {
        val params: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        params["accept-audio-volume"] = false
        params["vad.endpoint-timeout"] = 0
        params["infile"] = audioPath
        params["pid"] = 15373
        params["appid"] = AppConfig.BAIDU_APP_ID
        params["key"] = AppConfig.BAIDU_API_KEY
        params["secret"] = AppConfig.BAIDU_SECRET_KEY
        return params
    }


}
