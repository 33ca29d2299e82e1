/*
 * Binds AudioPlayBean rows with a check box and play controls. A bean with play set gets a stop
 * icon, blue text, and a seek bar with start and end times. Other beans hide those views. The
 * check state comes from checkedPositions, matched against the bean's index in allItems, so both
 * fields should be set before rows are bound.
 */
package com.elvelio.recording.adapter

import android.widget.CheckBox
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elvelio.recording.R
import com.elvelio.recording.bean.AudioPlayBean
import com.elvelio.recording.bean.SeekToBean
import com.elvelio.recording.databinding.ItemAudioEditBinding
import listener.SeekBarListener

class AudioMergeAdapter(val seekTo:MutableLiveData<SeekToBean>) :
    BaseQuickAdapter<AudioPlayBean, BaseDataBindingHolder<ItemAudioEditBinding>>(R.layout.item_audio_edit) {
    /**
     * Holds positions in allItems (the whole list; the shown data may be a search's part of it),
     * not items, so entries point at different items after rows are inserted or removed. Callers
     * may replace the list; convert() reads whichever list is set.
     */
    var checkedPositions: ArrayList<Int> = arrayListOf()
    /**
     * Searched by identity (===), so it must hold the same bean objects the adapter shows; a
     * missing bean gives index -1.
     */
    var allItems: List<AudioPlayBean> = arrayListOf()

    override fun convert(holder: BaseDataBindingHolder<ItemAudioEditBinding>, item: AudioPlayBean) {
        val bean = item
        val binding = holder.dataBinding

        binding?.tvTitle?.text = bean.name
        binding?.tvTime?.text = bean.time
        binding?.tvDuration?.text = bean.duration
        binding?.tvEndTime?.text = bean.duration
        // Holders are marked not recyclable, so a row's check box and seek bar listener are not
        // reused for another bean.
        holder.setIsRecyclable(false)
        if (checkedPositions.contains(allItems.indexOfFirst { it === bean })) {
            (holder.getView(R.id.checkBox) as CheckBox).isChecked = true
        } else {
            (holder.getView(R.id.checkBox) as CheckBox).isChecked = false
        }
        if (bean.play) {
            holder.setImageResource(R.id.iv, R.mipmap.icon_yicj_stopbf)
                .setTextColor(R.id.tvTitle, context.resources.getColor(R.color.colorBlue))
                .setTextColor(R.id.tvTime, context.resources.getColor(R.color.colorBlue))
                .setTextColor(R.id.tvDuration, context.resources.getColor(R.color.colorBlue))
                .setBackgroundColor(R.id.viewLine, context.resources.getColor(R.color.colorBorder))
                .setGone(R.id.tvStartTime, false)
                .setGone(R.id.sbPosition, false)
                .setGone(R.id.tvEndTime, false)
            // Duration is read as "h:m:s"; for example, "0:02:05" splits into ["0","02","05"].
            var time: List<String>? = bean.duration?.split(":")
            holder.getView<SeekBar>(R.id.sbPosition).setOnSeekBarChangeListener(SeekBarListener(this))
            // The max is h*3600 + m*60 + s, so "0:02:05" gives 125; a null duration, fewer than
            // three parts or a non-numeric part throws here.
            holder.getView<SeekBar>(R.id.sbPosition).max =
                time?.get(0)?.toInt()?.times(3600)?.plus(time[1]?.toInt()?.times(60)!!)
                    ?.plus(time[2]?.toInt()!!)!!
            // This compares the strings character by character, which follows time order only when
            // both share the same layout, such as zero-padded fields.
            if (bean.playPosition <= bean.duration!!) {
                holder.setText(R.id.tvStartTime, bean.playPosition)
                // The position is parsed the same way, so "0:01:30" sets the progress to 90 of
                // 125.
                var progress = bean.playPosition.split(":")
                holder.getView<SeekBar>(R.id.sbPosition).progress =
                    progress[0]?.toInt()?.times(3600)?.plus(progress[1]?.toInt()?.times(60)!!)
                        ?.plus(progress[2]?.toInt()!!)!!
                holder.setImageResource(R.id.iv, R.mipmap.icon_yicj_stopbf)
            } else {
                // Past the end, only the icon changes; the start text and progress are not
                // updated.
                holder.setImageResource(R.id.iv, R.mipmap.icon_yicj_playyp)
            }

        } else {
            holder.setImageResource(R.id.iv, R.mipmap.icon_yicj_playyp)
                .setTextColor(R.id.tvTitle, context.resources.getColor(R.color.colorTextLight))
                .setTextColor(R.id.tvTime, context.resources.getColor(R.color.colorBlack))
                .setTextColor(R.id.tvDuration, context.resources.getColor(R.color.colorBlack))
                .setBackgroundColor(R.id.viewLine, context.resources.getColor(R.color.colorTextMain))
                .setGone(R.id.tvStartTime, true)
                .setGone(R.id.sbPosition, true)
                .setGone(R.id.tvEndTime, true)
        }

        binding?.executePendingBindings()
    }

}
