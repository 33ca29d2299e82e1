/*
 * Binds ItemHomeFiles rows to item_home_files, putting title and time in their views and duration
 * in the size view. The row view is bound on each call because the holder carries no binding.
 */
package com.elvelio.recording.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvelio.recording.R
import com.elvelio.recording.bean.ItemHomeFiles
import com.elvelio.recording.databinding.ItemHomeFilesBinding

class HomeFilesAdapter : BaseQuickAdapter<ItemHomeFiles, BaseViewHolder>(R.layout.item_home_files) {

    override fun convert(holder: BaseViewHolder, item: ItemHomeFiles) {
        val bean = item
        // The row is bound here: a BaseDataBindingHolder would also try to bind the empty view's frame.
        val binding = DataBindingUtil.bind<ItemHomeFilesBinding>(holder.itemView)
        binding?.tvTitle?.text = bean.title
        binding?.tvTime?.text = bean.time
        binding?.tvSize?.text = bean.duration
        // executePendingBindings applies the new text at once instead of on the next frame.
        binding?.executePendingBindings()
    }
}
