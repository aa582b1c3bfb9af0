/*
 * Connects an AddClassifyActivity's layout to its fields and sends clicks on two views to its
 * onViewClicked. The constructor finds each required view under a root view, casts it to the
 * field's type and keeps the two clickable views in its own fields. unbind reverses all of this by
 * nulling the activity's fields and detaching both listeners. A binding can be cleared only once;
 * a second unbind throws because target is already null.
 */
package com.obvolia.ifigure.ui.issuearticle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class AddClassifyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; a null value is what marks the
     * binding as cleared.
     */
    private AddClassifyActivity target;
    /**
     * Holds the iv_back view only so unbind can detach its click listener; it has no field in the
     * activity.
     */
    private View view7f090187;
    private View view7f090464;

    public AddClassifyActivity_ViewBinding(AddClassifyActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public AddClassifyActivity_ViewBinding(final AddClassifyActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_right both fills a field and takes clicks, so it is found once as a plain View and
        // then cast; the listener and the field share one object.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.view7f090464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views call the same handler, which must tell them apart by the
                // view's id.
                target.onViewClicked(v);
            }
        });
        target.rvReqClassify = Utils.findRequiredViewAsType(source, R.id.rv_req_classify, "field 'rvReqClassify'", RecyclerView.class);
        target.rvAllClassify = Utils.findRequiredViewAsType(source, R.id.rv_all_classify, "field 'rvAllClassify'", RecyclerView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.view7f090187 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddClassifyActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tvTitle = null;
            target.tvRight = null;
            target.rvReqClassify = null;
            target.rvAllClassify = null;
            target.tvDescribe = null;
            // Clearing the listeners drops the anonymous classes that capture target, so the views
            // no longer keep the activity reachable through them.
            this.view7f090464.setOnClickListener(null);
            this.view7f090464 = null;
            this.view7f090187.setOnClickListener(null);
            this.view7f090187 = null;
            return;
        }
        // Reached only when target is already null, which means unbind ran before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
