/*
 * Connects an AddLabelActivity's layout to its five fields and sends clicks on the back view and
 * the no-label view to the activity's onViewClicked. The constructor finds each required view
 * under a root, casts it to its field type and keeps the two clickable views so unbind can detach
 * their listeners. unbind nulls every field and listener and may be called only once.
 */
package com.obvolia.ifigure.ui.issuearticle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class AddLabelActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind, which uses its null state to detect a
     * repeat call.
     */
    private AddLabelActivity target;
    private View view7f090187;
    private View view7f090445;

    public AddLabelActivity_ViewBinding(AddLabelActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddLabelActivity_ViewBinding(final AddLabelActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvWangleList = Utils.findRequiredViewAsType(source, R.id.rv_wangle_list, "field 'rvWangleList'", RecyclerView.class);
        target.llWangle = Utils.findRequiredViewAsType(source, R.id.ll_wangle, "field 'llWangle'", LinearLayout.class);
        target.rvWeekList = Utils.findRequiredViewAsType(source, R.id.rv_week_list, "field 'rvWeekList'", RecyclerView.class);
        target.llWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
        // Neither clickable view has a field in the activity, so each is kept only in this class
        // for later cleanup.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.view7f090187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same handler, which branches on the view's id to finish
                // or to return the empty-label result.
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_no_label, "method 'onViewClicked'");
        this.view7f090445 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddLabelActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tvTitle = null;
            target.rvWangleList = null;
            target.llWangle = null;
            target.rvWeekList = null;
            target.llWeek = null;
            // Removing the listeners drops their captured reference to target so the views stop
            // holding the activity.
            this.view7f090187.setOnClickListener(null);
            this.view7f090187 = null;
            this.view7f090445.setOnClickListener(null);
            this.view7f090445 = null;
            return;
        }
        // Thrown only when target is already null, which means a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
