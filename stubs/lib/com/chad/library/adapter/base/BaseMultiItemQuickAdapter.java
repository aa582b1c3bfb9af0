/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library) BaseMultiItemQuickAdapter,
 * written from its callers in this app: only the members they use.
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Adapter whose rows take their layout from the item's type (MultiItemEntity.getItemType()).
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    /** Puts the sub items of every expandable item (and of theirs) in the list right after it. */
    @SuppressWarnings("unchecked")
    public void expandAll() {
        for (int i = 0; i < mData.size(); i++) {
            T item = mData.get(i);
            if (item instanceof AbstractExpandableItem) {
                AbstractExpandableItem expandable = (AbstractExpandableItem) item;
                if (!expandable.isExpanded()) {
                    expandable.setExpanded(true);
                    if (expandable.getSubItems() != null) {
                        mData.addAll(i + 1, expandable.getSubItems());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }
}
