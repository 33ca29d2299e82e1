package com.elvelio.recording.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvelio.recording.R;
import com.elvelio.recording.bean.HomeItemBean;

/**
 * Grid of entries with an icon over a title: the home features and the share targets. The title
 * colour is the bean's colour resource.
 */
public class HomeItemAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {

    public HomeItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeItemBean item) {
        holder.setImageResource(R.id.ivImg, item.getImgRes())
                .setText(R.id.tvName, item.getTitle())
                .setTextColor(R.id.tvName, ContextCompat.getColor(getContext(), item.getColor()));
    }
}
