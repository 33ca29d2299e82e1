/*
 * Shows each translation pair in one of two layouts. Beans whose language is "l" use item1 with
 * its edit icon and the from/to text views; all others use item2 with the "1"-suffixed views. The
 * binding is made from the row view on each bind, not taken from the holder.
 */
package com.elvelio.recording.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvelio.recording.R
import com.elvelio.recording.bean.AudioTransBean
import com.elvelio.recording.databinding.ItemAudioTransBinding

class AudioTransAdapter : BaseQuickAdapter<AudioTransBean, BaseViewHolder>(
    R.layout.item_audio_trans
) {
    override fun convert(holder: BaseViewHolder, item: AudioTransBean) {
        val bean = item
        // The row is bound here: a BaseDataBindingHolder would also try to bind the empty view's frame.
        val binding = DataBindingUtil.bind<ItemAudioTransBinding>(holder.itemView)
        // Each branch sets the visibility of both layouts, so a row last bound with the other
        // language shows only the right one.
        if (bean.language == "l") {
            binding?.item1?.visibility = View.VISIBLE
            binding?.item2?.visibility = View.GONE
            binding?.ivEdit?.visibility = View.VISIBLE
            binding?.ivEdit1?.visibility = View.GONE
            binding?.tvFromMsg?.text = bean.fromMsg
            binding?.tvToMsg?.text = bean.toMsg
        } else {
            binding?.item1?.visibility = View.GONE
            binding?.item2?.visibility = View.VISIBLE
            binding?.ivEdit?.visibility = View.GONE
            binding?.ivEdit1?.visibility = View.VISIBLE
            binding?.tvFromMsg1?.text = bean.fromMsg
            binding?.tvToMsg1?.text = bean.toMsg
        }


        binding?.executePendingBindings()
    }
}
