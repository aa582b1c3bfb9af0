/*
 * Shows the list of tags the user follows. The presenter is created first, a loading indicator is
 * shown once the views exist, and every onResume asks the presenter for the followed tags. The
 * presenter answers through onAttentionTag with the list or through fail with a message, and both
 * paths dismiss the indicator. Tapping a row opens LabelDetailsActivity with that tag's type and
 * id.
 */
package com.obvolia.ifigure.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.MyLabelAdapter;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.presenter.MyLabelPresenter;
import com.obvolia.ifigure.ui.tabfind.LabelDetailsActivity;
import com.obvolia.ifigure.view.MyLabelView;

import java.util.List;

/**
 * 标签
 */
public class MyLabelActivity extends BaseActivity implements MyLabelView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Created in logicBeforeInitView and used by onResume. The presenter receives this activity as
     * the MyLabelView that gets its results.
     */
    private MyLabelPresenter presenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        presenter = new MyLabelPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("关注标签");
        loading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here, rather than once at start, requests the list again each time the screen
        // returns to the foreground, such as after the details screen closes.
        presenter.getAttentionTag();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_label;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }

    @Override
    public void onAttentionTag(List<LabelBean> list) {
        dismissLoad();
        // rvData is null after the bindings are cleared. A result that arrives then only dismisses
        // the loader and is otherwise ignored.
        if (rvData != null) {
            rvData.setLayoutManager(new LinearLayoutManager(this));
            // Each result builds a fresh layout manager and adapter, replacing whatever list was
            // shown before.
            final MyLabelAdapter labelAdapter = new MyLabelAdapter(R.layout.item_my_label, list);
            rvData.setAdapter(labelAdapter);

            labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row's data is read from the adapter by position. For example, tapping
                    // the third row sends the tagType and tagId of getData().get(2).
                    startActivity(new Intent(MyLabelActivity.this, LabelDetailsActivity.class)
                            .putExtra("tagType", labelAdapter.getData().get(position).getTagType())
                            .putExtra("tagId", labelAdapter.getData().get(position).getTagId()));
                }
            });
        }
    }
}
