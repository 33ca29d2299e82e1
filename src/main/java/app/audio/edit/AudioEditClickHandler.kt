/*
 * Handles taps on the audio list's row buttons and the file name entered for a merge.
 * onItemChildClick maps the tapped row back to an index into the fragment's allAudios, then opens
 * the edit screen for that file, toggles playback through the fragment's player, position and
 * seekLiveData, or adds or removes the index in selectedPositions. onNameEntered shows a progress
 * dialog and copies each selected file to the cache directory. It then starts an ffmpeg conversion
 * to mp3 for each copy with its own AudioMergeCallback and gives the shared ffmpegTask an
 * AudioMergeSaveCallback. All state is read and written through the fragment.
 */
package app.audio.edit

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import app.audio.DialogHelper
import app.ffmpeg.FfmpegTask
import app.file.AudioFileUtils
import app.listener.FFmpegCancelCallback
import toast.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.elvelio.recording.R
import com.elvelio.recording.activity.AudioEditDealActivity
import com.elvelio.recording.bean.SeekToBean
import com.elvelio.recording.databinding.FragmentAudioEditBinding
import com.elvelio.recording.fragment.AudioEditFragment
import java.io.File

class AudioEditClickHandler(private val fragment: AudioEditFragment) : OnItemChildClickListener,
    DialogHelper.NameCallback {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped row's record, as an index into allAudios (the shown list may be a search's part of it).
        val position = fragment.allAudios.indexOfFirst { it === adapter.getItem(position) }
        when (view.id) {
            R.id.btnCut -> {
                //跳转到音频处理页面
                val intent =
                    Intent(fragment.requireActivity(), AudioEditDealActivity::class.java)
                intent.putExtra("name", fragment.allAudios.get(position).name)
                intent.putExtra("path", fragment.allAudios.get(position).path)
                fragment.startActivity(intent)
                // The player is stopped and the row's play flag cleared and redrawn, so the list
                // no longer shows this file as playing once the edit screen opens.
                fragment.player.stop()
                fragment.allAudios.get(position).play = false
                fragment.adapter.notifyDataSetChanged()
            }

            R.id.iv -> {
                //播放指定位置的歌曲
                if (fragment.position != position) {
                    fragment.position = position
                    fragment.seekLiveData.postValue(SeekToBean(0, false))
                } else {
                    //point相同代表是同一个
                    if (fragment.player.isPlaying == true) {
                        fragment.player.stop()
                        fragment.allAudios.get(position).play = false
                        fragment.adapter.notifyDataSetChanged()
                    } else {
                        fragment.position = position
                        fragment.seekLiveData.postValue(SeekToBean(0, false))
                    }
                }

            }

            //音频多选选择或者取消
            R.id.checkBox -> {
                //清除之前选中的，并将新的加入，最后设置列表新的选中序列
                if (fragment.selectedPositions.contains(position)) {
                    // The break ends the loop right after the removal, so iteration never
                    // continues over the changed collection, which standard Java collections
                    // answer with ConcurrentModificationException; only the first matching entry
                    // is removed.
                    for (p in fragment.selectedPositions) {
                        if (p == position) {
                            fragment.selectedPositions.remove(p)
                            break
                        }
                    }
                } else {
                    fragment.selectedPositions.add(position)
                }
                // The adapter is given the same collection object, not a copy of it.
                fragment.adapter.checkedPositions = fragment.selectedPositions
                (fragment.binding as FragmentAudioEditBinding).tvCheck.setText("查看已选(" + fragment.selectedPositions.size + ")")
            }

        }
    }

    //        点击弹框输入名称
    override fun onNameEntered(name: String) {
        // The merged file goes in the root of the app's external files directory, e.g. name "mix"
        // gives ".../mix.mp3".
        val url = "${fragment.requireContext().getExternalFilesDir("")}/${name}.mp3"
        AudioFileUtils.prepareOutputPath(url)
        ToastUtils.show("音频合并中，请稍后")
        //使用剪切合并
        //            需要剪切的数组
        val tasks: ArrayList<FfmpegTask> = ArrayList()
        // This merge task is not executed here; it is handed to the cancel callback, to every
        // AudioMergeCallback and to AudioMergeSaveCallback.
        val ffmpegTask = FfmpegTask()

        //                显示进度条
        var mergeProgressDialog =
            DialogHelper.showProgressDialog(fragment.requireContext(), FFmpegCancelCallback(ffmpegTask, 1))
        var progressBar = mergeProgressDialog.findViewById<ProgressBar>(R.id.progressBar)
        //拿到音频总长度

        var duration = 0
        // The dialog layout must contain R.id.progressBar, or the force-unwrap throws.
        progressBar!!.max = 200

        for (task in tasks) {

        }

        // Selected files are processed in allAudios order, not in the order they were checked.
        for (index in 0 until fragment.allAudios.size) {
            //先复制到缓存目录，然后利用ffmpeg生成指定格式。
            if (fragment.selectedPositions.contains(index)) {
                val fileName = AudioFileUtils.getFileNameNoExtension(fragment.allAudios.get(index).path)
                val suffix = AudioFileUtils.getExtension(fragment.allAudios.get(index).path)
                val sourcePath =
                    "${fragment.requireContext().externalCacheDir!!}/${fileName}" + "." + "${suffix}"
                //拷贝目标文件到缓存目录
                AudioFileUtils.copyFile(File(fragment.allAudios.get(index).path), File(sourcePath), true)
                // Durations add up across selected files, e.g. 3000 then 4500 gives 7500.
                duration = (fragment.allAudios.get(index).durations + duration).toInt()
                //                        拿到缓存目录剪切好的路径
                val url1 = "${fragment.requireContext().externalCacheDir!!}/${fileName}" + "_tmp." + "mp3"
                AudioFileUtils.prepareOutputPath(url1)

                val convertTask = FfmpegTask()
                var cmd = arrayOf("-i", sourcePath, url1)
                convertTask.execute(cmd)
                convertTask.callback = AudioMergeCallback(
                    fragment, tasks, url1, fragment.selectedPositions,
                    url, ffmpegTask, mergeProgressDialog, index, progressBar
                )
            }
            // This is reassigned on every pass, so the last assignment wins, carrying the duration
            // summed over all selected files.
            ffmpegTask.callback = AudioMergeSaveCallback(
                fragment, url, name,
                mergeProgressDialog, duration, progressBar
            )
        }
    }
}
