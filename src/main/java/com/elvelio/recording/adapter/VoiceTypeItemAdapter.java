/*
 * Draws the category names and marks the one whose id matches selectedId, both by the view's
 * selected state and by the theme text colour.
 */
package com.elvelio.recording.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvelio.recording.R;
import com.elvelio.recording.bean.VoiceTypeBean;

/**
 * The voice categories. The row whose type id equals selectedId is drawn selected; it starts at 0,
 * the first category.
 */
public class VoiceTypeItemAdapter extends BaseQuickAdapter<VoiceTypeBean, BaseViewHolder> {
    /**
     * Setting it alone changes nothing on screen; rows show the new value only when rebound after
     * a notify.
     */
    public int selectedId;

    public VoiceTypeItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VoiceTypeBean item) {
        // Matched by id, not by list position, so the order of the list does not matter.
        boolean selected = item.getId() == selectedId;
        holder.getView(R.id.tvType).setSelected(selected);
        holder.setText(R.id.tvType, item.getName())
                .setTextColor(R.id.tvType, ContextCompat.getColor(getContext(), selected ? R.color.theme_color : R.color.colorTextMain));
    }
}
