/*
 * Connects ArticleListActivity to its layout. The constructor looks up the title, list and refresh
 * views by id and stores them in the activity's fields, and it wires the back button to
 * onViewClicked. unbind undoes both.
 */
package com.obvolia.ifigure.ui.change;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class ArticleListActivity_ViewBinding implements Unbinder {
    private ArticleListActivity target;

    private View ivBack;

    public ArticleListActivity_ViewBinding(ArticleListActivity target) {
        // With only the activity given, views are searched under its window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBack = view;
        // A debouncing listener, so rapid repeated taps on the back button do not each call
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ArticleListActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvArticle = null;
        target.refreshLayout = null;

        ivBack.setOnClickListener(null);
        ivBack = null;
    }
}
