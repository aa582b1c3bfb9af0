/*
 * Connects a photo-viewing activity's title, image and two buttons, looked up either in its window
 * or in a given root view. unbind undoes the wiring exactly once.
 */
package com.obvolia.ifigure.ui.user.editdata;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

/**
 * Binds the title and photo of LookPhotoActivity and sends clicks on back and more to
 * onViewClicked(View).
 */
public class LookPhotoActivity_ViewBinding implements Unbinder {
    private LookPhotoActivity target;

    private View ivBackView;
    private View ivRightMoreView;

    public LookPhotoActivity_ViewBinding(LookPhotoActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's layout is
        // set; before that the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public LookPhotoActivity_ViewBinding(final LookPhotoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // Both buttons share onViewClicked and pass the clicked view. Debouncing drops a repeat
        // click that comes before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right_more, "method 'onViewClicked'");
        ivRightMoreView = view;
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
        LookPhotoActivity target = this.target;
        // target is cleared before any field, so a repeat call fails here and leaves the activity
        // untouched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else this.target = null;
        target.tvTitle = null;
        target.ivImage = null;
        // Removing the listeners drops their reference to the activity.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.ivRightMoreView.setOnClickListener(null);
        this.ivRightMoreView = null;
    }
}
