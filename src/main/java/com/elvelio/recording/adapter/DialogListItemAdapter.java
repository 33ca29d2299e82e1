/*
 * Fills each row's tvContent with its string; the row layout comes from the caller, so it must
 * contain a view with that id, since setText looks it up there.
 */
package com.elvelio.recording.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvelio.recording.R;

/**
 * Rows of the bottom list dialog, one text each.
 */
public class DialogListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DialogListItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tvContent, item);
    }
}
