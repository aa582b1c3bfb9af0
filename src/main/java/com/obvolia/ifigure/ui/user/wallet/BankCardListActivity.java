/*
 * Lists the user's bank cards and deletes one after its payment password is confirmed on a
 * separate screen. The presenter's list results are copied into mList, which the adapter reads.
 * Tapping a card stores its id in mBankId and opens the verify screen. The password that screen
 * returns is sent with that id to presenter.deleteBankCard. A successful delete posts
 * UpdateBankCardBean, which this screen also receives, so the list reloads and the delete's
 * loading dialog closes when the new list arrives.
 */
package com.obvolia.ifigure.ui.user.wallet;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.BankCardAdapter;
import com.obvolia.ifigure.bean.BankCardBean;
import com.obvolia.ifigure.bean.UpdateBankCardBean;
import com.obvolia.ifigure.presenter.BankCardListPresenter;
import com.obvolia.ifigure.view.BankCardListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表：右上角添加；点一张卡先验证支付密码（DelectBankCardVerifyActivity，结果 11212 带
 * "password"），再删除
 */
public class BankCardListActivity extends BaseActivity implements BankCardListView {
    /**
     * DelectBankCardVerifyActivity 以此为结果码返回
     */
    public static final int SIGN_DELETE = 11212;

    private BankCardAdapter mAdapter;
    /**
     * The adapter is built on this same list object, so refreshes change its contents and never
     * replace the reference.
     */
    private List<BankCardBean> mList = new ArrayList<>();
    /**
     * 待删除的卡
     */
    private String mBankId;
    private BankCardListPresenter presenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        presenter = new BankCardListPresenter(this);
        // Registered before the view exists so no update event is missed; BaseActivity.onDestroy
        // unregisters.
        registerEventBus();
    }

    @Override
    protected void logicAfterInitView() {
        ((TextView) findViewById(R.id.tv_title)).setText("银行卡");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right).setOnClickListener(v -> startActivity(AddBankCardActivity.class));
        RecyclerView rvData = findViewById(R.id.rv_data);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BankCardAdapter(R.layout.item_bank_card, mList);
        rvData.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Kept in a field because the id is needed only later, when the verify screen's result
            // arrives in onActivityResult.
            mBankId = mList.get(position).getId();
            startActivityForResult(new Intent(this, DelectBankCardVerifyActivity.class), SIGN_DELETE);
        });
        loading();
        presenter.getBankCardList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_list;
    }

    // 添加、删除、认证后刷新
    @Subscribe
    public void onMessageEvent(UpdateBankCardBean updateBankCardBean) {
        presenter.getBankCardList();
    }

    @Override
    public void onBankCardList(List<BankCardBean> data) {
        dismissLoad();
        // Clearing and refilling, rather than assigning a new list, keeps the list that mAdapter
        // holds valid.
        mList.clear();
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteBankCard() {
        toastShort("删除成功");
        // 钱包与本页都刷新
        EventBus.getDefault().post(new UpdateBankCardBean());
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass: request code and result code both SIGN_DELETE, plus a result
        // Intent. Leaving the verify screen any other way deletes nothing.
        if (requestCode == SIGN_DELETE && resultCode == SIGN_DELETE && data != null) {
            loading();
            presenter.deleteBankCard(mBankId, data.getStringExtra("password"));
        }
    }
}
