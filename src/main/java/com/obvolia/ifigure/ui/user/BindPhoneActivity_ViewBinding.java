/*
 * Wires BindPhoneActivity's views. Two edit fields and two clickable fields are assigned, and four
 * views get debounced click listeners that all call the same onViewClicked(View), which has to
 * tell them apart by the view it receives. References to the four clickable views are kept in this
 * object so that unbind can remove their listeners, and the target is held until then.
 */
package com.obvolia.ifigure.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

/**
 * Binds the four view fields of BindPhoneActivity and sends clicks on back, clear, code and
 * finish to onViewClicked(View).
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View ivClearView;
    private View tvCodeView;
    private View ivBackView;
    private View tvOverView;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it. They keep calling this activity
     * until unbind removes them.
     */
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        // One local is reused for every lookup, so each view is saved into its own field before
        // the next lookup overwrites it.
        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // The view is looked up as a plain View first, so the same reference can take both the
        // field cast and the click listener. castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's reset
        // has been posted, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // Back and finish have no field; the view is kept only so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_over, "method 'onViewClicked'");
        tvOverView = view;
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
        BindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else this.target = null;
        // The activity must not use these fields after unbind, because they are null from here on.
        target.etPhone = null;
        target.ivClear = null;
        target.tvCode = null;
        target.etCode = null;
        // Removing the listeners drops the anonymous classes' reference to the activity, so the
        // views no longer lead back to it.
        this.ivClearView.setOnClickListener(null);
        this.ivClearView = null;
        this.tvCodeView.setOnClickListener(null);
        this.tvCodeView = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvOverView.setOnClickListener(null);
        this.tvOverView = null;
    }
}
