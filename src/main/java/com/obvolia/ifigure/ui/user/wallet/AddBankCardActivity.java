/*
 * Adds a bank card in two phases. Every edit of the number drops the previous lookup, and from 16
 * characters up the presenter is asked which bank the card belongs to. A reply is kept only if the
 * field still holds the most recently queried number. Saving needs a kept reply marked validated.
 * A successful save announces UpdateBankCardBean on EventBus and closes the screen.
 */
package com.obvolia.ifigure.ui.user.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.BankData;
import com.obvolia.ifigure.bean.UpdateBankCardBean;
import com.obvolia.ifigure.presenter.AddBankCardPresenter;
import com.obvolia.ifigure.view.AddBankCardView;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加银行卡：输入卡号时查开户行（app/getUserBank），确认后保存（app/saveBankCard）
 */
public class AddBankCardActivity extends BaseActivity implements AddBankCardView {
    private EditText etBankNo;
    private TextView tvBankName;
    /**
     * 当前卡号的查询结果，卡号一改即清空
     */
    private BankData mBankData;
    /**
     * 最近一次发起查询的卡号
     */
    private String mQueryNo;
    private AddBankCardPresenter presenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        presenter = new AddBankCardPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        ((TextView) findViewById(R.id.tv_title)).setText("添加银行卡");
        etBankNo = findViewById(R.id.et_bank_no);
        tvBankName = findViewById(R.id.tv_bank_name);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etBankNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared on every edit, so the OK button needs a reply that arrived after the
                // latest change.
                mBankData = null;
                tvBankName.setText("");
                // 银行卡号 16～19 位
                if (s.length() >= 16) {
                    mQueryNo = s.toString();
                    presenter.getUserBankData(s.toString());
                }
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // Because every edit resets mBankData, a non-null value here means a reply was
            // accepted after the last edit.
            if (mBankData == null || !mBankData.getValidated()) {
                toastShort("请输入正确的银行卡号");
                return;
            }
            loading();
            presenter.saveBankCard(etBankNo.getText().toString());
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void onUserBankData(BankData bankData) {
        // Compares the current text with the last number queried, not with the reply itself. A
        // reply is dropped when the field changed later without a new query, e.g. cut back from 16
        // characters to 15.
        if (!etBankNo.getText().toString().equals(mQueryNo)) {
            return;
        }
        mBankData = bankData;
        tvBankName.setText(bankData.getValidated() ? bankData.getBank() + "  " + bankData.getCardType() : "银行卡号有误");
    }

    @Override
    public void onSaveBankCard() {
        dismissLoad();
        toastShort("添加成功");
        // Lets any EventBus subscriber know the set of cards has changed.
        EventBus.getDefault().post(new UpdateBankCardBean());
        finish();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }
}
