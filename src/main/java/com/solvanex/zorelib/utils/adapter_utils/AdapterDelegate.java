/*
 * Handles one view type per subclass. isForViewType decides whether it serves a given item and
 * position, onCreateViewHolder builds the holder (usually with the inflater passed to the
 * constructor), and onBindViewHolder fills it, with payloads. The recycle and attach hooks do
 * nothing by default, and onFailedToRecycleView returns false.
 */
package com.solvanex.zorelib.utils.adapter_utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AdapterDelegate<T> {

    /**
     * getSpan returns this value unless a subclass overrides it to report a different width.
     */
    public static final int FULL_SPAN = 233;
    protected LayoutInflater mInflater;

    public AdapterDelegate(LayoutInflater mInflater) {
        this.mInflater = mInflater;
    }

    protected int getSpan() {
        return FULL_SPAN;
    }

    protected abstract boolean isForViewType(T item, int position);

    protected abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(T item, int position, RecyclerView.ViewHolder holder, List<Object> payloads);

    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    protected boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return false;
    }

    protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }
}
