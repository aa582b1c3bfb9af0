/*
 * Base holder for each row of BaseListRecyclerAdapter; it keeps the item view as rootView so
 * subclasses can find child views and fill them in setData.
 */
package com.solvanex.zorelib.utils.adapter_utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的子类都要继承本类，才能使用adapter的自动点击事件等功能
 */
public class AbstractViewHolder extends RecyclerView.ViewHolder {

    protected View rootView;

    public AbstractViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    /**
     * 传入一个holder，将真实的Holder转换为AbstractViewHolder
     * @param holder
     */
    public AbstractViewHolder(RecyclerView.ViewHolder holder){
        super(holder.itemView);
        rootView = holder.itemView;
    }

    /**
     * 可以在这个方法内设置一些能够公用的View
     * @param position
     */
    public void setData(int position) {
    }

    /**
     * The cast is unchecked, so a wrong target type fails with ClassCastException at the call
     * site, and an id not found under rootView gives null.
     */
    protected <T extends View> T getView(int viewId) {
        return (T) rootView.findViewById(viewId);
    }

}
