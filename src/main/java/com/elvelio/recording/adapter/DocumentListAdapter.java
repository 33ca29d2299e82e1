/*
 * Shows document rows that can be swiped sideways to reveal rename and delete actions, or switched
 * into a checkbox selection mode. The adapter implements ItemSlideHelper.Callback and keeps the
 * RecyclerView it is attached to. Attaching installs a new slide helper on that view, and
 * detaching removes it. The swipe callbacks are answered from the current rows and the canSelect
 * flag. In selection mode the swipe range drops to 1 and the arrow is left alone. Delete, rename
 * and check clicks all report only the row position to the listener.
 */
package com.elvelio.recording.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.baselibrary.adapter.BaseAdapter;
import com.gz.baselibrary.adapter.BaseViewHolder;
import com.elvelio.recording.R;
import com.elvelio.recording.entity.DocumentEntity;
import com.elvelio.recording.helper.ItemSlideHelper;

import java.util.List;

public class DocumentListAdapter extends BaseAdapter<DocumentEntity, BaseViewHolder> implements ItemSlideHelper.Callback {

    /**
     * May be null; each click handler checks it.
     */
    private DocumentListAdapter.OnEventListener onEventListener;
    private Context mcontext;
    private boolean canSelect;

    public DocumentListAdapter(List<DocumentEntity> list, Context context, DocumentListAdapter.OnEventListener onEventListener) {
        super(list);
        this.mcontext = context;
        this.onEventListener = onEventListener;
    }

    @Override
    protected int getItemViewLayoutResId(int i) {
        return R.layout.r_item_document_list;
    }

    @Override
    protected BaseViewHolder getViewHolder(int i, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        DocumentEntity entity = getData().get(position);

        // The row title is the entity's own name, not a name derived from its path.
        holder.setText(R.id.name, entity.getName());

        ImageView type_ico = holder.itemView.findViewById(R.id.type_ico);
        // type 0 is shown as a file, types 1 and 2 as a note
        if (entity.getType() == 0) {
            type_ico.setImageResource(R.mipmap.file_ico);
            holder.setText(R.id.time, entity.getTextsize());
        } else if (entity.getType() == 1 || entity.getType() == 2) {
            type_ico.setImageResource(R.mipmap.note_ico);
            // Note rows show only the time, with no size or add time.
            holder.setText(R.id.time, entity.getTime());
        }

        CheckBox cb_check = (CheckBox) holder.getView(R.id.cb_check);
        cb_check.setChecked(entity.isSelect());
        // Both views are set in every bind because rows are recycled across mode changes.
        if (canSelect) {
            holder.getView(R.id.cb_check).setVisibility(View.VISIBLE);
            holder.getView(R.id.arrow).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.cb_check).setVisibility(View.GONE);
            holder.getView(R.id.arrow).setVisibility(View.VISIBLE);
        }

        // Delete and rename only report the bound position; the actual removal or renaming is up
        // to the listener.
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) {
                    onEventListener.onDelete(position);
                }
            }
        });

        holder.getView(R.id.tv_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) {
                    onEventListener.onRename(position);
                }
            }
        });


        cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity is updated first, so onSelect sees the new state in the list.
                getData().get(position).setSelect(cb_check.isChecked());
                if (onEventListener != null) {
                    onEventListener.onSelect(position);
                }
            }
        });
    }

    public void canSelectAll(boolean canSelect) {
        this.canSelect = canSelect;
        // Besides rebinding rows, this changes what later swipes get from getHorizontalRange and
        // getHorizontalDirection, since both read canSelect.
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
        // mRecyclerView must be set before the helper is added, because its callbacks go through
        // getChildViewHolder and findTargetView. Each attach adds a helper that its detach removes.
        recyclerView.addOnItemTouchListener(slideHelper = new ItemSlideHelper(recyclerView.getContext(),
                this));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removes the helper created by the most recent attach.
        recyclerView.removeOnItemTouchListener(slideHelper);
    }

    @Override
    public void getHorizontalDirection(RecyclerView.ViewHolder vh, int direction) {
        if (!canSelect && direction > 0) {
            vh.itemView.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
        } else if (!canSelect && direction < 0) {
            vh.itemView.findViewById(R.id.arrow).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Scrolls the child found under point (0,0) back to offset 0 and does nothing when no child is
     * there.
     */
    public void reductionView() {
        if (findTargetView(0, 0) == null) {
            return;
        }
        RecyclerView.ViewHolder childViewHolder =
                getChildViewHolder(findTargetView(0, 0));
        childViewHolder.itemView.scrollTo(0, 0);
    }

    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        // The range is the sum of the declared layout widths of the row's children at index 1 and
        // 2. For example, 80 and 60 pixels give 160. A row that is not a LinearLayout, or any row
        // in selection mode, gets 1.
        if (!canSelect && holder.itemView instanceof LinearLayout) {
            ViewGroup childGroup = (ViewGroup) holder.itemView;
            int rightMenuWidths = 0;
            View childView = childGroup.getChildAt(1);
            rightMenuWidths += childView.getLayoutParams().width;
            View childView2 = childGroup.getChildAt(2);
            rightMenuWidths += childView2.getLayoutParams().width;
            return rightMenuWidths;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        // Depends on mRecyclerView, so it works only after onAttachedToRecyclerView has run.
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        return mRecyclerView.findChildViewUnder(x, y);
    }

    /**
     * Set on attach and used by both lookup callbacks and by reductionView.
     */
    private RecyclerView mRecyclerView;

    /**
     * The swipe helper of the current attach.
     */
    private ItemSlideHelper slideHelper;


    public interface OnEventListener {
        void onSelect(int position);

        void onRename(int position);

        void onDelete(int position);
    }
}
