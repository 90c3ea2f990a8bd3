/*
 * RecyclerView adapter base: onCreateViewHolder inflates the one layout, onBindViewHolder hands
 * the row's item to the subclass's convert, and getItemCount reads the shared list.
 */
package com.quavivex.app.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows the caller's own list (not a copy), one inflated layoutId per row, filled by convert.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final LayoutInflater inflater;
    private final List<T> data;
    private final int layoutId;

    public BaseQuickAdapter(Context context, List<T> data, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.layoutId = layoutId;
    }

    protected abstract void convert(BaseViewHolder holder, T item);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so it gets the parent's layout params
        // while RecyclerView attaches it itself; viewType is ignored.
        return new BaseViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        // Read live from the caller's list, so a caller that changes the list must also call a
        // notify method.
        return data.size();
    }
}
