/*
 * Fills each item_audio_item row with an AudioBean's name, time and duration, through the
 * data-binding object the holder carries.
 */
package com.elvelio.recording.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elvelio.recording.R
import com.elvelio.recording.bean.AudioBean
import com.elvelio.recording.databinding.ItemAudioItemBinding

internal class AudioItemAdapter : BaseQuickAdapter<AudioBean, BaseDataBindingHolder<ItemAudioItemBinding>>(
    R.layout.item_audio_item) {

    override fun convert(holder: BaseDataBindingHolder<ItemAudioItemBinding>, item: AudioBean) {
        val bean = item
        val binding = holder.dataBinding

        binding?.tvTitle?.text = bean.name
        binding?.tvTime?.text = bean.time
        binding?.duration?.text = bean.duration

        // executePendingBindings writes the new text at once, before the row is drawn.
        binding?.executePendingBindings()
    }

}
