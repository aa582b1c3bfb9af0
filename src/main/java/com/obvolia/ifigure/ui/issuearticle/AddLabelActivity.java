/*
 * Shows the labels a user can pick and returns the choice to the calling screen as an activity
 * result with code 1111. The presenter is created before the view is set up and is asked for the
 * list right after, with a loading indicator shown. The presenter answers through onActiviList or
 * fail, and both dismiss that indicator. The result always carries labelName, labelId and
 * wangleType extras, where wangleType is "0" for no label, "1" for a wangle item and "2" for a
 * talk nested under a week.
 */
package com.obvolia.ifigure.ui.issuearticle;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.LabelWangleAdapter;
import com.obvolia.ifigure.adapter.LabelWeekAdapter;
import com.obvolia.ifigure.bean.LabelListInfo;
import com.obvolia.ifigure.bean.LabelWeekInfo;
import com.obvolia.ifigure.presenter.AddLabelPresenter;
import com.obvolia.ifigure.view.AddLabelView;

import java.util.ArrayList;
import java.util.List;

public class AddLabelActivity extends BaseActivity implements AddLabelView {
    @BindView(R.id.ll_wangle)
    LinearLayout llWangle;
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    /**
     * Created in logicBeforeInitView and used in logicAfterInitView, so the first must run before
     * the second or the request throws.
     */
    private AddLabelPresenter presenter;
    @BindView(R.id.rv_wangle_list)
    RecyclerView rvWangleList;
    @BindView(R.id.rv_week_list)
    RecyclerView rvWeekList;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void logicBeforeInitView() {
        this.presenter = new AddLabelPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        this.tvTitle.setText("添加标签");
        // This indicator is closed in onActiviList or in fail, whichever the presenter calls back.
        loading();
        this.presenter.getActiviList();
    }

    @OnClick({R.id.iv_back, R.id.tv_no_label})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_no_label) {
            // The no-label choice returns empty name and id with wangleType "0", so the caller
            // gets a result even when nothing is picked.
            setResult(1111, new Intent().putExtra("labelName", "").putExtra("wangleType", "0").putExtra("labelId", ""));
            finish();
        }
    }

    @Override
    public void onActiviList(LabelListInfo listInfo) {
        dismissLoad();
        final List<LabelListInfo.WangleListBean> wangleList = listInfo.getWangleList();
        // Each section is made visible only when its list has entries; otherwise it keeps the
        // visibility set in the layout.
        if (wangleList.size() > 0) {
            this.llWangle.setVisibility(View.VISIBLE);
            this.rvWangleList.setLayoutManager(new LinearLayoutManager(this));
            LabelWangleAdapter wangleAdapter = new LabelWangleAdapter(R.layout.item_label_wangle, wangleList);
            this.rvWangleList.setAdapter(wangleAdapter);
            wangleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The adapter is built over this same list and adds no headers, so the click
                    // position is a direct index into wangleList.
                    LabelListInfo.WangleListBean bean = (LabelListInfo.WangleListBean) wangleList.get(i);
                    AddLabelActivity.this.setResult(1111, new Intent().putExtra("labelName", bean.getWangTitle()).putExtra("labelId", bean.getWangId()).putExtra("wangleType", "1"));
                    AddLabelActivity.this.finish();
                }
            });
        }
        List<LabelWeekInfo> weeklist = listInfo.getWeeklist();
        if (weeklist.size() > 0) {
            List<MultiItemEntity> items = new ArrayList<>();
            // Each week's talks are copied into its sub-items so the expandable adapter can nest
            // them; for example, two weeks holding three talks and one talk give items two entries
            // and, once expanded, six rows.
            for (int i = 0; i < weeklist.size(); i++) {
                LabelWeekInfo weekInfo = weeklist.get(i);
                for (int j = 0; j < weekInfo.getList().size(); j++) {
                    weekInfo.addSubItem((LabelWeekInfo.LabelWeekTwoInfo) weekInfo.getList().get(j));
                }
                items.add(weekInfo);
            }
            this.llWeek.setVisibility(View.VISIBLE);
            this.rvWeekList.setLayoutManager(new LinearLayoutManager(this));
            LabelWeekAdapter weekAdapter = new LabelWeekAdapter(items);
            this.rvWeekList.setAdapter(weekAdapter);
            // Expanding after setAdapter shows every week's talks at once, so click positions
            // count both week rows and talk rows.
            weekAdapter.expandAll();
            weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // getItem is used instead of indexing weeklist because positions include
                    // expanded children; a click on a week row fails the instanceof check and does
                    // nothing.
                    Object entity = baseQuickAdapter.getItem(i);
                    if (entity instanceof LabelWeekInfo.LabelWeekTwoInfo) {
                        LabelWeekInfo.LabelWeekTwoInfo label = (LabelWeekInfo.LabelWeekTwoInfo) entity;
                        AddLabelActivity.this.setResult(1111, new Intent().putExtra("labelName", label.getTalkTitle()).putExtra("wangleType", "2").putExtra("labelId", label.getTalkId()));
                        AddLabelActivity.this.finish();
                    }
                }
            });
        }
    }

    @Override
    public void fail(String msg) {
        // A failed request also closes the loading indicator, so the screen does not stay blocked.
        dismissLoad();
        toastShort(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_label;
    }
}
