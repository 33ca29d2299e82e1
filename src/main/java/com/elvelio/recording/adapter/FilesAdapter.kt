package com.elvelio.recording.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elvelio.recording.R
import com.elvelio.recording.bean.ItemFiles
import com.elvelio.recording.databinding.ItemFilesBinding

class FilesAdapter : BaseQuickAdapter<ItemFiles, BaseDataBindingHolder<ItemFilesBinding>>(R.layout.item_files) {

    override fun convert(holder: BaseDataBindingHolder<ItemFilesBinding>, item: ItemFiles) {
        val bean = item
        val binding = holder.dataBinding
        binding?.tvTitle?.text = bean.title
        binding?.tvTime?.text = bean.time
        binding?.tvSize?.text = bean.duration
        // The checkbox is shown only when deal is true. The id comes from the library's R, not the
        // app's R.
        holder.setGone(com.chad.library.R.id.checkbox,!bean.deal)
        binding?.checkbox?.isChecked = bean.select
        binding?.executePendingBindings()
    }
}
