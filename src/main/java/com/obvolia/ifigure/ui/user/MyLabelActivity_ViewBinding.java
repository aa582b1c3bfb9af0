/*
 * Binds MyLabelActivity's title and list fields by id and routes clicks on iv_back to the
 * activity's no-argument onViewClicked. unbind reverses this once and throws if called again.
 */
package com.obvolia.ifigure.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class MyLabelActivity_ViewBinding implements Unbinder {
    private MyLabelActivity target;

    private View ivBackView;

    /**
     * Uses the window's decor view as root, so the layout must already be set, or the lookups
     * throw.
     */
    public MyLabelActivity_ViewBinding(MyLabelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyLabelActivity_ViewBinding(final MyLabelActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler passes no view argument because the activity's method takes none.
                // The back view is the only click source bound here.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyLabelActivity target = this.target;
        // The target is cleared before the fields, so a second call fails here instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else this.target = null;
        target.tvTitle = null;
        target.rvData = null;
        // Removing the listener drops the anonymous handler's reference to the activity.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
