package com.gz.baselibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list: the subclass names the row layout, makes the holder and binds
 * a position.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> data;

    public BaseAdapter(List<T> data) {
        this.data = data;
    }

    protected abstract int getItemViewLayoutResId(int viewType);

    protected abstract VH getViewHolder(int viewType, View view);

    public abstract void onBindBaseViewHolder(VH holder, int position);

    public List<T> getData() {
        return data;
    }

    /** Shows the given list, which may be the one the adapter already holds. */
    public void setList(List<T> list) {
        data = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemViewLayoutResId(viewType), parent, false);
        return getViewHolder(viewType, view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindBaseViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
