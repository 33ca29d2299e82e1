/*
 * Shows a list of IndexedContact entries, one row per entry named by data.chinese(), and marks at
 * most one row with a tick. The tick follows selectedPosition: a row click sets it, the whole list
 * is redrawn, and then the picked PinyinSortable is passed to selectListener. Header ids and
 * header text both come from each entry's firstChar, through the StickyHeaderAdapter methods.
 */
package com.elvelio.recording.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.recording.R;
import com.elvelio.recording.databinding.LayoutAudioTransItemItemBinding;
import com.elvelio.recording.utils.StickyHeaderDecoration;

import java.util.List;

import sort.IndexedContact;
import sort.PinyinSortable;

/**
 * The language list of the translation picker, in the order of the list it is given (sorted by
 * pinyin). Rows are grouped under their index letter, which StickyHeaderDecoration draws as a
 * header. A tapped row gets the tick and is reported to selectListener.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder>
        implements StickyHeaderDecoration.StickyHeaderAdapter<ContactAdapter.HeaderHolder> {

    /**
     * Held by reference, not copied; rows and headers read it by position, so changes to its
     * contents need a notify call before they show.
     */
    public final List<IndexedContact<PinyinSortable>> list;

    /**
     * May stay null; the tick still moves on a click, but nothing is reported.
     */
    public ContactSelectListener selectListener;

    /** Adapter position of the ticked row, -1 for none. */
    public int selectedPosition = -1;

    public ContactAdapter(List<IndexedContact<PinyinSortable>> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to itself.
        return new ContactHolder(LayoutAudioTransItemItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
        IndexedContact<PinyinSortable> item = list.get(position);
        holder.binding.tvName.setText(item.data.chinese());
        holder.binding.ivType.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time instead of the bound position, which can go stale
            // after items move; NO_POSITION means the row is no longer in the adapter's layout, so
            // the click is dropped.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = clicked;
            // Redraws every row so the previously ticked one loses its tick; e.g. ticking row 3
            // after row 0 rebinds both, and only row 3 matches selectedPosition 3.
            notifyDataSetChanged();
            if (selectListener != null) {
                selectListener.onContactSelected(list.get(clicked).data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** Rows with the same index letter share a header. */
    @Override
    public long getHeaderId(int position) {
        // Entries with equal firstChar get equal ids, and so share one header.
        return list.get(position).firstChar;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        holder.tvHeader.setText(String.valueOf(list.get(position).firstChar));
    }

    public static class ContactHolder extends RecyclerView.ViewHolder {
        public final LayoutAudioTransItemItemBinding binding;

        public ContactHolder(LayoutAudioTransItemItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView tvHeader;

        public HeaderHolder(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tv_header);
        }
    }

    /**
     * Told which language was picked.
     */
    public interface ContactSelectListener {
        void onContactSelected(PinyinSortable contact);
    }
}
