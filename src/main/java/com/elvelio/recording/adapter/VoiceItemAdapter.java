package com.elvelio.recording.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvelio.recording.R;
import com.elvelio.recording.bean.VoiceBean;

/**
 * The voices of one category: avatar, name and description. The row whose voice id equals
 * selectedId gets the selected ring and the theme colour; with selectedId null no row does.
 */
public class VoiceItemAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> {
    public String selectedId;

    public VoiceItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VoiceBean item) {
        boolean selected = item.getId().equals(selectedId);
        holder.setImageResource(R.id.ivImg, item.getImgRes())
                .setImageResource(R.id.ivImgBg, selected ? R.mipmap.voice_select : R.mipmap.voice_unselect)
                .setText(R.id.tvName, item.getName())
                .setText(R.id.tvInfo, item.getDesc())
                .setTextColor(R.id.tvName, ContextCompat.getColor(getContext(), selected ? R.color.theme_color : R.color.colorTextMain));
    }
}
