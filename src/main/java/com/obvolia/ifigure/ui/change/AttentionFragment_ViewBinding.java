/*
 * Connects AttentionFragment to its inflated view. The constructor finds the list, the refresh
 * layout and the go-to-top button by id and assigns them to the fragment's fields, and unbind
 * clears them again.
 */
package com.obvolia.ifigure.ui.change;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class AttentionFragment_ViewBinding implements Unbinder {
    private AttentionFragment target;

    public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.ivGoTop = Utils.findRequiredViewAsType(source, R.id.iv_go_top, "field 'ivGoTop'", ImageView.class);
    }

    @Override
    public void unbind() {
        AttentionFragment target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.mRefresh = null;
        target.ivGoTop = null;
    }
}
