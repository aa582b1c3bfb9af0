/*
 * Wires a fragment's views from an inflated root passed in as source, and keeps the three
 * clickable views so unbind can detach their listeners. Construction fills the fragment's fields.
 * unbind reverses this once, after which neither the fragment fields nor the binding hold these
 * views.
 */
package com.obvolia.ifigure.ui.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

/**
 * Binds TabUserFragment's refresh layout and its four lists, and sends clicks on the setting,
 * share and wallet buttons to onViewClicked(View). The header views are found by the fragment
 * itself.
 */
public class TabUserFragment_ViewBinding implements Unbinder {
    private TabUserFragment target;

    private View ivSettingView;
    private View ivShareView;
    private View ivWalletView;

    /**
     * Every lookup is required: an id missing from source fails at once, with a message naming the
     * field or method. source must be a root that contains all eight ids.
     */
    public TabUserFragment_ViewBinding(final TabUserFragment target, View source) {
        this.target = target;

        View view;
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvCollect'", RecyclerView.class);
        target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", RecyclerView.class);
        target.rvAllLiteratrueList = Utils.findRequiredViewAsType(source, R.id.rv_literatrue, "field 'rvAllLiteratrueList'", RecyclerView.class);
        target.rvDraft = Utils.findRequiredViewAsType(source, R.id.rv_draft, "field 'rvDraft'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        ivSettingView = view;
        // Debouncing drops a second click that arrives before the first is handled. All three
        // buttons go to the same onViewClicked, which receives the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wallet, "method 'onViewClicked'");
        ivWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        TabUserFragment target = this.target;
        // Clearing target before anything else makes the null check above fail on any later call
        // without touching the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else this.target = null;
        target.mRefresh = null;
        target.rvCollect = null;
        target.rvLike = null;
        target.rvAllLiteratrueList = null;
        target.rvDraft = null;
        // The listeners hold the fragment, so they are removed before the view references are
        // dropped.
        this.ivSettingView.setOnClickListener(null);
        this.ivSettingView = null;
        this.ivShareView.setOnClickListener(null);
        this.ivShareView = null;
        this.ivWalletView.setOnClickListener(null);
        this.ivWalletView = null;
    }
}
