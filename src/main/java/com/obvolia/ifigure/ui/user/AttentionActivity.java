/*
 * Shows the users the current user follows. From this screen the user can unfollow a user in
 * place, open that user's profile, or open their followed labels. onStart asks
 * AttentionActivityPresenter for the list and for the followed-tag count. The results come back
 * through onAttentionList and onAttentionTagNum. An unfollow reports back through
 * onSetAttentionSuccess or fail. The adapter is built on attentionInfoList, which is refilled in
 * place rather than replaced.
 */
package com.obvolia.ifigure.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.AttentionAdapter;
import com.obvolia.ifigure.bean.AttentionInfo;
import com.obvolia.ifigure.bean.UpdateUserInfo;
import com.obvolia.ifigure.presenter.AttentionActivityPresenter;
import com.obvolia.ifigure.view.AttentionActivityView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注
 */

public class AttentionActivity extends BaseActivity implements AttentionActivityView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_attention_list)
    RecyclerView rvAttentionList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private List<AttentionInfo> attentionInfoList = new ArrayList<>();
    private AttentionAdapter mAdapter;
    /**
     * Row of the pending unfollow request. It is set on the tap and read when the request
     * succeeds.
     */
    private int mPosition;
    @BindView(R.id.tv_label_num)
    TextView tvLabelNum;
    private AttentionActivityPresenter presenter;
    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this,R.color.white);
        presenter = new AttentionActivityPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("关注");
        rvAttentionList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AttentionAdapter(R.layout.item_attention_list, attentionInfoList);
        rvAttentionList.setAdapter(mAdapter);

        // Only a tap on the iv_type child starts an unfollow. mPosition remembers that row until
        // onSetAttentionSuccess removes it.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_type){
                mPosition = position;
                loading();
                presenter.setAttention(attentionInfoList.get(position).getUserAttentionId());
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.setClass(this, OtherUserActivity.class);
            intent.putExtra("userId", mAdapter.getData().get(position).getUserAttentionId());
            startActivity(intent);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        loading();
        presenter.getAttentionList();
        presenter.getAttentionTagNum();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
    }

    @OnClick({R.id.iv_back, R.id.ll_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_label:
                // Uses the text last set by onAttentionTagNum. For example, empty or "0" shows a
                // toast, while "3" opens MyLabelActivity.
                String num = tvLabelNum.getText().toString();
                if (TextUtils.isEmpty(num) || Integer.parseInt(num) <= 0){
                    toastShort("您没有关注的标签");
                }else {
                    Intent intent = new Intent(this,MyLabelActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onAttentionList(List<AttentionInfo> attentionInfoList) {
        dismissLoad();
        // An empty result only swaps in the empty-state text; the backing list is not cleared
        // here.
        if (attentionInfoList.size() > 0){
            tvEmpty.setVisibility(View.GONE);
            rvAttentionList.setVisibility(View.VISIBLE);
            // The list is cleared and refilled rather than reassigned, because the adapter was
            // given this same list instance.
            this.attentionInfoList.clear();
            this.attentionInfoList.addAll(attentionInfoList);
            mAdapter.notifyDataSetChanged();
        }else {
            tvEmpty.setVisibility(View.VISIBLE);
            rvAttentionList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttentionTagNum(String num) {
        tvLabelNum.setText(num);
    }

    @Override
    public void onSetAttentionSuccess() {
        dismissLoad();
        // Removes the row saved in mPosition, and shows the empty state if that was the last row.
        mAdapter.remove(mPosition);
        if (mAdapter.getData().size() == 0){
            tvEmpty.setVisibility(View.VISIBLE);
            rvAttentionList.setVisibility(View.GONE);
        }
        // Posts UpdateUserInfo on the default EventBus so that subscribers can refresh user info
        // after an unfollow.
        EventBus.getDefault().post(new UpdateUserInfo());
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }
}
