package com.gz.baselibrary.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that sets the texts of its views by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView view = itemView.findViewById(id);
        view.setText(text);
        return this;
    }
}
