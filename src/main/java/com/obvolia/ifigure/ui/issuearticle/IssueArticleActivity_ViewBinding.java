/*
 * Connects an IssueArticleActivity's layout to its eleven fields and sends clicks on seven views
 * to its single onViewClicked. Views that both fill a field and take clicks are found once and
 * then cast, so the field and the click source are the same object. Two clickable views,
 * ll_classify and tv_download_describe, have no field and are held only here. Every clickable view
 * is kept in a field of this class so unbind can detach its listener; unbind then nulls everything
 * and can run only once.
 */
package com.obvolia.ifigure.ui.issuearticle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class IssueArticleActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind relies on this to reject a second
     * call.
     */
    private IssueArticleActivity target;
    /**
     * Each of these seven fields holds one clickable view solely so unbind can remove its listener
     * later.
     */
    private View view7f090187;
    private View view7f090199;
    private View view7f0901a6;
    private View view7f090452;
    private View view7f0901f3;
    private View view7f0903c3;
    private View view7f0903fe;

    public IssueArticleActivity_ViewBinding(IssueArticleActivity target) {
        // The decor view serves as the lookup root, so the activity must have set its content view
        // before this binding is made.
        this(target, target.getWindow().getDecorView());
    }

    public IssueArticleActivity_ViewBinding(final IssueArticleActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Found as a plain View first because the same object both fills ivBack and receives
        // clicks; castView then checks it is an ImageView.
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view7f090187 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same handler, so the activity must branch on the
                // clicked view's id to know which control fired.
                target.onViewClicked(v);
            }
        });
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
        target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
        // tv_accredit follows the same pattern: one lookup fills the tvAccredit field and the
        // stored view for its listener.
        View view3 = Utils.findRequiredView(source, R.id.tv_accredit, "field 'tvAccredit' and method 'onViewClicked'");
        target.tvAccredit = Utils.castView(view3, R.id.tv_accredit, "field 'tvAccredit'", TextView.class);
        this.view7f0903c3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_download also fills a field and takes clicks; its view is stored under its own field
        // here for cleanup.
        View view4 = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
        target.ivDownload = Utils.castView(view4, R.id.iv_download, "field 'ivDownload'", ImageView.class);
        this.view7f090199 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
        target.tvPreview = Utils.castView(view5, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        this.view7f090452 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_issue fills the ivIssue field and takes clicks like the other field-and-click views.
        View view6 = Utils.findRequiredView(source, R.id.iv_issue, "field 'ivIssue' and method 'onViewClicked'");
        target.ivIssue = Utils.castView(view6, R.id.iv_issue, "field 'ivIssue'", ImageView.class);
        this.view7f0901a6 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.tvClassifyTwo = Utils.findRequiredViewAsType(source, R.id.tv_classify_two, "field 'tvClassifyTwo'", TextView.class);
        // ll_classify only takes clicks, so no activity field is set and this class holds the only
        // reference kept for cleanup.
        View view7 = Utils.findRequiredView(source, R.id.ll_classify, "method 'onViewClicked'");
        this.view7f0901f3 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_download_describe also only takes clicks and is held here just so unbind can clear
        // its listener.
        View view8 = Utils.findRequiredView(source, R.id.tv_download_describe, "method 'onViewClicked'");
        this.view7f0903fe = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        IssueArticleActivity target = this.target;
        if (target != null) {
            // target is nulled first so that any later unbind finds it null and throws instead of
            // clearing twice.
            this.target = null;
            target.tvTitle = null;
            target.ivBack = null;
            target.etDescribe = null;
            target.rvLabel = null;
            target.tvClassify = null;
            target.tvAccredit = null;
            target.ivDownload = null;
            target.tvPreview = null;
            target.ivIssue = null;
            target.rvImage = null;
            target.tvClassifyTwo = null;
            // Each listener is removed before its view reference is dropped, so no view keeps an
            // anonymous listener that captures the activity.
            this.view7f090187.setOnClickListener(null);
            this.view7f090187 = null;
            this.view7f0903c3.setOnClickListener(null);
            this.view7f0903c3 = null;
            this.view7f090199.setOnClickListener(null);
            this.view7f090199 = null;
            this.view7f090452.setOnClickListener(null);
            this.view7f090452 = null;
            this.view7f0901a6.setOnClickListener(null);
            this.view7f0901a6 = null;
            this.view7f0901f3.setOnClickListener(null);
            this.view7f0901f3 = null;
            this.view7f0903fe.setOnClickListener(null);
            this.view7f0903fe = null;
            return;
        }
        // Reached only when target is already null, meaning the bindings were cleared by an
        // earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
