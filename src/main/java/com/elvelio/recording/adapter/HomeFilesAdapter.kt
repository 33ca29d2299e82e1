package com.elvelio.recording.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elvelio.recording.R
import com.elvelio.recording.bean.ItemHomeFiles
import com.elvelio.recording.databinding.ItemHomeFilesBinding

class HomeFilesAdapter : BaseQuickAdapter<ItemHomeFiles, BaseDataBindingHolder<ItemHomeFilesBinding>>(R.layout.item_home_files) {

    override fun convert(holder: BaseDataBindingHolder<ItemHomeFilesBinding>, item: ItemHomeFiles) {
        val bean = item
        val binding = holder.dataBinding
        binding?.tvTitle?.text = bean.title
        binding?.tvTime?.text = bean.time
        // tvSize shows the duration, not a size. The bindings are then flushed so the row draws
        // these values at once.
        binding?.tvSize?.text = bean.duration
        binding?.executePendingBindings()
    }
}
