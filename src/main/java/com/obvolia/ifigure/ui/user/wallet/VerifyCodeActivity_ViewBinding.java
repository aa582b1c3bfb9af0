/*
 * Copies VerifyCodeActivity's views into its fields and routes back-button clicks to
 * onViewClicked, then undoes both on unbind. The constructor looks up each id in source and casts
 * it. unbind nulls the same fields and removes the listener. A null target marks bindings that are
 * already cleared.
 */
package com.obvolia.ifigure.ui.user.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

/**
 * Binds the phone label, the four code boxes and the input of VerifyCodeActivity, and sends clicks
 * on back to onViewClicked(View).
 */
public class VerifyCodeActivity_ViewBinding implements Unbinder {
    private VerifyCodeActivity target;

    private View ivBackView;

    public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
        // With no source given, the activity's decor view is searched, so the layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
        this.target = target;

        View view;
        // Raises an error if the id is absent or the view has another type; the quoted text names
        // the field in that error.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Kept so unbind can detach the listener later.
        ivBackView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap on back reaches
        // onViewClicked once.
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
        VerifyCodeActivity target = this.target;
        // target is read once before being cleared, so the fields below can still be nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else this.target = null;
        target.tvPhone = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.etCode = null;
        // Removing the listener drops the anonymous class's reference to the activity.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
