/*
 * Lets the user pick exactly one required category and one to four other categories, then returns
 * them to the caller. Two presenter requests fill two 4-column grids independently. onReqClassify
 * and onAllClassify each restore selections from intent extras and then call isShow. isShow
 * highlights the right-hand button only when both grids have a selection, and it treats a grid
 * that has not loaded yet as having none. The button returns the selected required item plus the
 * joined names and ids under result code 2222.
 */
package com.obvolia.ifigure.ui.issuearticle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.AllClassifyAdapter;
import com.obvolia.ifigure.adapter.ReqClassifyAdapter;
import com.obvolia.ifigure.bean.ClassifyListAllInfo;
import com.obvolia.ifigure.bean.ReqClassifyInfo;
import com.obvolia.ifigure.presenter.AddClassifyPresenter;
import com.obvolia.ifigure.view.AddClassifyView;

import java.util.Arrays;
import java.util.List;

public class AddClassifyActivity extends BaseActivity implements AddClassifyView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_req_classify)
    RecyclerView rvReqClassify;
    @BindView(R.id.rv_all_classify)
    RecyclerView rvAllClassify;
    private AddClassifyPresenter presenter;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    private ReqClassifyAdapter mReqClassifyAdapter;
    private AllClassifyAdapter mAllClassifyAdapter;
    /**
     * A single required-category id, compared for exact equality with each item's getClassifyId.
     */
    private String mChooseClassifyId;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * A comma-separated list of other-category ids that are selected when their list arrives.
     */
    private String mClassifyId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_classify;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new AddClassifyPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("选择分类");
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.color_c5ccd5));
        mChooseClassifyId = getIntent().getStringExtra("mChooseClassifyId");
        mClassifyId = getIntent().getStringExtra("mClassifyId");
        // The two replies may arrive in either order, and each callback builds only its own grid.
        presenter.getClassifyListAll();
        presenter.getReqClassifyList();
    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // isShow returns true only after both adapters exist and each has a selected item.
                // Passing this check therefore means the code below finds a selected required item
                // and non-null adapters.
                if (!isShow()) { //按钮变色前不能点击
                    return;
                }
                List<ReqClassifyInfo> reqClassifyInfos = mReqClassifyAdapter.getData();
                ReqClassifyInfo mSelectReqClassifyInfo = null;    //必选分类信息对象（单个）
                // The click listener keeps at most one item selected. If several were selected,
                // the last one in the list would win.
                for (ReqClassifyInfo info : reqClassifyInfos) {
                    if (info.isSelect()) {
                        mSelectReqClassifyInfo = info;
                    }
                }
                if (null == mSelectReqClassifyInfo) {
                    toastShort("缺少必选分类");
                }
                StringBuilder endClassifyName = new StringBuilder(); //分类名称
                StringBuilder endClassifyId = new StringBuilder();   //分类id
                List<ClassifyListAllInfo> classifyInfoList = mAllClassifyAdapter.getData();
                // For example, selected items named X and Y with ids 3 and 8 give "X  Y" and
                // "3,8".
                for (ClassifyListAllInfo info : classifyInfoList) {
                    if (info.isSelect()) {
                        if (TextUtils.isEmpty(endClassifyName)) {
                            endClassifyName.append(info.getClassifyName());
                        } else {
                            endClassifyName.append("  " + info.getClassifyName());
                        }
                        if (TextUtils.isEmpty(endClassifyId)) {
                            endClassifyId.append(info.getId());
                        } else {
                            endClassifyId.append("," + info.getId());
                        }
                    }
                }
                if (TextUtils.isEmpty(endClassifyId) || TextUtils.isEmpty(endClassifyName)) {
                    toastShort("其他分类至少选择一个");
                    return;
                }
                setResult(2222, new Intent()
                        .putExtra("reqClassifyInfo", mSelectReqClassifyInfo)
                        .putExtra("classifyName", endClassifyName.toString())
                        .putExtra("classifyId", endClassifyId.toString()));
                finish();
                break;
            default:
                break;
        }
    }

    //修改右上角完成按钮的颜色，并判断是否可以点击
    private boolean isShow() {
        // Every call recomputes the button color in both directions, so it also turns back to
        // color_c5ccd5 when a selection is removed.
        boolean reqFlag = false;
        // 列表可能尚未加载
        if (mReqClassifyAdapter != null) {
            List<ReqClassifyInfo> reqClassifyInfos = mReqClassifyAdapter.getData();
            for (ReqClassifyInfo info : reqClassifyInfos) {
                if (info.isSelect()) {
                    reqFlag = true;
                    break;
                }
            }
        }

        boolean allFlag = false;
        if (mAllClassifyAdapter != null) {
            List<ClassifyListAllInfo> classifyInfoList = mAllClassifyAdapter.getData();
            for (ClassifyListAllInfo info : classifyInfoList) {
                if (info.isSelect()) {
                    allFlag = true;
                    break;
                }
            }
        }
        if (reqFlag && allFlag) {
            tvRight.setTextColor(getResources().getColor(R.color.color_6DE2E2));
        } else {
            tvRight.setTextColor(getResources().getColor(R.color.color_c5ccd5));
        }
        if (reqFlag && allFlag) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onReqClassify(List<ReqClassifyInfo> reqClassifyInfos) {
        // Every item is set explicitly, so only items equal to the incoming id stay selected.
        // TextUtils.equals treats two nulls as equal.
        for (ReqClassifyInfo info : reqClassifyInfos) {
            if (TextUtils.equals(info.getClassifyId(), mChooseClassifyId)){
                info.setSelect(true);
            }else {
                info.setSelect(false);
            }
        }
        mReqClassifyAdapter = new ReqClassifyAdapter(R.layout.item_add_classify, reqClassifyInfos);
        rvReqClassify.setLayoutManager(new GridLayoutManager(this, 4));
        rvReqClassify.setAdapter(mReqClassifyAdapter);
        // A tap clears all items, then selects the tapped one and shows its description prefixed
        // with "*".
        mReqClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (ReqClassifyInfo info : reqClassifyInfos) {
                info.setSelect(false);
            }
            reqClassifyInfos.get(position).setSelect(true);
            tvDescribe.setText("*"+reqClassifyInfos.get(position).getClassifyDesc());
            mReqClassifyAdapter.notifyDataSetChanged();
            isShow();
        });
        // Called once the grid is built so the button color reflects the restored selection
        // without a tap.
        isShow();
    }


    @Override
    public void onAllClassify(List<ClassifyListAllInfo> classifyListAllInfos) {
        dismissLoad();
        // Items are only ever set to selected here, so an item not in the list keeps the selection
        // state it arrived with.
        for (ClassifyListAllInfo info : classifyListAllInfos) {
            if (!TextUtils.isEmpty(mClassifyId)) {
                // Matching is by exact id within the comma list. With "12,30", only ids "12" and
                // "30" match.
                if (Arrays.asList(mClassifyId.split(",")).contains(info.getId())) {
                    info.setSelect(true);
                }
            }
        }
        mAllClassifyAdapter = new AllClassifyAdapter(R.layout.item_add_classify, classifyListAllInfos);
        rvAllClassify.setLayoutManager(new GridLayoutManager(this, 4));
        rvAllClassify.setAdapter(mAllClassifyAdapter);
        mAllClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Selections are counted before the toggle. With four already selected, tapping an
            // unselected item shows the toast and changes nothing, while tapping a selected item
            // drops the count to three.
            int count = 0;
            for (ClassifyListAllInfo info : classifyListAllInfos) {
                if (info.isSelect()) {
                    count++;
                }
            }
            ClassifyListAllInfo info = classifyListAllInfos.get(position);
            if (count == 4 && !info.isSelect()) {
                toastShort("最多可以选择4个哦");
                return;
            }
            // Toggles the tapped item, so the same tap both selects and deselects.
            classifyListAllInfos.get(position).setSelect(!info.isSelect());
            mAllClassifyAdapter.notifyDataSetChanged();
            isShow();
        });
        isShow();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }
}
