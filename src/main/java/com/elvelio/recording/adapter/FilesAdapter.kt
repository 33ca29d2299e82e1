/*
 * Binds ItemFiles rows to title, time and size text, where the size view shows duration. The check
 * box is shown only while the bean's deal flag is set, and its checked state follows select.
 */
package com.elvelio.recording.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvelio.recording.R
import com.elvelio.recording.bean.ItemFiles
import com.elvelio.recording.databinding.ItemFilesBinding

class FilesAdapter : BaseQuickAdapter<ItemFiles, BaseViewHolder>(R.layout.item_files) {

    override fun convert(holder: BaseViewHolder, item: ItemFiles) {
        val bean = item
        // The row is bound here: a BaseDataBindingHolder would also try to bind the empty view's frame.
        val binding = DataBindingUtil.bind<ItemFilesBinding>(holder.itemView)
        binding?.tvTitle?.text = bean.title
        binding?.tvTime?.text = bean.time
        binding?.tvSize?.text = bean.duration
        // setGone(id, true) hides the view, so deal false hides the check box; the id comes from
        // the library's R class.
        holder.setGone(com.chad.library.R.id.checkbox,!bean.deal)
        binding?.checkbox?.isChecked = bean.select
        binding?.executePendingBindings()
    }
}
