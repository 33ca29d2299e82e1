/*
 * Binds a list of document entries into rows that show a name, a type icon with a subtitle, and
 * either a menu arrow or a selection checkbox. The name comes from the file name of the entry's
 * native path. A tap on the arrow reports the row view and position through onMenu. A tap on the
 * checkbox first writes the checked state back into the entry and then calls onSelect, so the
 * listener sees the updated list. canSelectAll switches between the two modes and rebinds every
 * row.
 */
package com.elvelio.recording.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.gz.baselibrary.adapter.BaseAdapter;
import com.gz.baselibrary.adapter.BaseViewHolder;
import com.elvelio.recording.R;
import com.elvelio.recording.entity.DocumentEntity;
import com.elvelio.recording.utils.U;

import java.util.List;

public class DocumentAdapter extends BaseAdapter<DocumentEntity, BaseViewHolder> {
    /**
     * May be null; every click handler checks for that before calling it.
     */
    private DocumentAdapter.OnEventListener onEventListener;
    private Context mcontext;
    /**
     * Selection mode, false until canSelectAll is called; it decides whether each row shows the
     * checkbox or the arrow.
     */
    private boolean canSelect;

    public DocumentAdapter(List<DocumentEntity> list, Context context, DocumentAdapter.OnEventListener onEventListener) {
        super(list);
        this.mcontext = context;
        this.onEventListener = onEventListener;
    }

    @Override
    protected int getItemViewLayoutResId(int i) {
        return R.layout.adapter_document;
    }

    @Override
    protected BaseViewHolder getViewHolder(int i, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        DocumentEntity entity = getData().get(position);

        holder.setText(R.id.name, U.getFileName(entity.getPathnative()));

        ImageView type_ico = holder.itemView.findViewById(R.id.type_ico);
        // type 0 is shown as a file, types 1 and 2 as a note
        if (entity.getType() == 0) {
            type_ico.setImageResource(R.mipmap.file_ico);
            // File rows show the entry's text size string as their subtitle.
            holder.setText(R.id.time, entity.getTextsize());
        } else if (entity.getType() == 1 || entity.getType() == 2) {
            type_ico.setImageResource(R.mipmap.note_ico);
            // The add time and three spaces come first only when the add time is non-empty, then
            // the size result followed by "kb ", then the time; with an empty add time the
            // subtitle starts with the size.
            holder.setText(R.id.time, (TextUtils.isEmpty(entity.getAddTime()) ? "" : entity.getAddTime() + "   ") + U.sizeFile(entity.getPathnative()) + "kb " + entity.getTime());
        }


        ImageView menu = (ImageView) holder.getView(R.id.arrow);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) {
                    onEventListener.onMenu(holder.itemView, position);
                }
            }
        });

        CheckBox cb_check = (CheckBox) holder.getView(R.id.cb_check);
        // Recycled rows carry the previous entry's check state, so it is reset from the entity on
        // every bind; a click listener, unlike a change listener, does not fire on this call.
        cb_check.setChecked(entity.isSelect());
        cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity is updated before onSelect so the listener reads the new state from
                // the data list.
                getData().get(position).setSelect(cb_check.isChecked());
                if (onEventListener != null) {
                    onEventListener.onSelect(position);
                }
            }
        });

        // Both views are set in each branch because a recycled row may still hold the other mode's
        // visibility.
        if (canSelect) {
            holder.getView(R.id.cb_check).setVisibility(View.VISIBLE);
            holder.getView(R.id.arrow).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.cb_check).setVisibility(View.GONE);
            holder.getView(R.id.arrow).setVisibility(View.VISIBLE);
        }
    }

    public void canSelectAll(boolean canSelect) {
        this.canSelect = canSelect;
        // Rebinding every row is what applies the new mode to rows already on screen.
        notifyDataSetChanged();
    }


    public interface OnEventListener {
        void onMenu(View view, int position);

        void onSelect(int position);
    }
}
