/*
 * Shows the details of one wallet bill. On start it reads a bill id and a type string from the
 * launching intent, shows a loading state and asks the presenter for the record. The presenter
 * answers through onBillDetail or fail. onBillDetail uses the type string to choose a heading, a
 * signed amount and a set of label/value rows, always adds a status row at the end, and shows the
 * rows in the RecyclerView through an InfoBeanAdapter. The presenter is created in
 * logicBeforeInitView, and mType is set in logicAfterInitView before the callback reads it.
 */
package com.obvolia.ifigure.ui.user.wallet;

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
import com.obvolia.ifigure.adapter.InfoBeanAdapter;
import com.obvolia.ifigure.bean.BillDetailsBean;
import com.obvolia.ifigure.bean.InfoBean;
import com.obvolia.ifigure.presenter.BillDeailsPresenter;
import com.obvolia.ifigure.view.BillDeailsView;

import java.util.ArrayList;
import java.util.List;

public class BillDetailsActivity extends BaseActivity implements BillDeailsView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private BillDeailsPresenter presenter;
    /**
     * The transaction kind from the "type" extra, kept so onBillDetail can choose its rows. If it
     * is null, the switch on it throws a NullPointerException.
     */
    private String mType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        // Created here so that it exists when logicAfterInitView sends the request.
        presenter = new BillDeailsPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("账单详情");
        // BillListFragment puts "billId" and "type" (the item's act type) into the intent when a
        // row is tapped.
        String billId = getIntent().getStringExtra("billId");
        mType = getIntent().getStringExtra("type");
        // The loading state shown here is cleared in onBillDetail on success or in fail on error.
        loading();
        presenter.getBillDetail(billId, mType);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBillDetail(BillDetailsBean data) {
        // TextUtils.equals treats a missing extra (null) as not equal, so only "0" counts as
        // money. For example, "0" hides the unit label, while "1" or no extra shows it.
        String moneyType = getIntent().getStringExtra("moneyType");
        boolean isMny = TextUtils.equals(moneyType, "0");
        dismissLoad();
        data.setMoneyType(isMny);
        tvUnit.setVisibility(isMny ? View.GONE : View.VISIBLE);

        List<InfoBean> list = new ArrayList<>();
        // Types "0" and "7" share the same rows. A type that matches no case leaves tvType and
        // tvNum unchanged, and the list holds only the status row.
        switch (mType) {
            case "0":
            case "7":
                tvType.setText("余额充值");
                // The sign depends on the expenditure type: "0" gives "+" and any other value,
                // null included, gives "-". For example, "0" with a recharge of 50 shows "+50".
                tvNum.setText((TextUtils.equals(data.getExpendtureType(), "0") ? "+" : "-") + data.getRechargeMoney());
                list.add(new InfoBean("类型", TextUtils.equals(data.getExpendtureType(), "0") ? "收入" : "支出"));
                list.add(new InfoBean("支付方式", data.getPayType()));
                list.add(new InfoBean("充值金额（RMB）", "¥" + data.getRechargeMoney()));
                list.add(new InfoBean("交易时间", data.getCreateTime()));
                list.add(new InfoBean("交易单号", data.getTransactionNo()));
                break;
            case "1":
                tvType.setText("余额提现");
                tvNum.setText((TextUtils.equals(data.getExpendtureType(), "0") ? "+" : "-") + data.getWithdrawalMoney());
                list.add(new InfoBean("类型", TextUtils.equals(data.getExpendtureType(), "0") ? "收入" : "支出"));
                list.add(new InfoBean("提现方式", data.getPayType()));
                list.add(new InfoBean("手续费", data.getServiceCharge()));
                list.add(new InfoBean("提现金额（RMB）", "¥" + data.getWithdrawalMoney()));
                list.add(new InfoBean("提现时间", data.getCreateTime()));
                list.add(new InfoBean("交易单号", data.getTransactionNo()));
                break;
            case "2":
                tvType.setText("平台赠送");
                tvNum.setText((TextUtils.equals(data.getExpendtureType(), "0") ? "+" : "-") + data.getGiptMoney());
                list.add(new InfoBean("类型", TextUtils.equals(data.getExpendtureType(), "0") ? "收入" : "支出"));
                list.add(new InfoBean("支付时间", data.getCreateTime()));
                break;
            case "3":
                tvType.setText("用户打赏");
                tvNum.setText((TextUtils.equals(data.getExpendtureType(), "0") ? "+" : "-") + data.getRewardMoney());
                list.add(new InfoBean("类型", TextUtils.equals(data.getExpendtureType(), "0") ? "收入" : "支出"));
                list.add(new InfoBean("打赏用户", data.getRewardUserName()));
                list.add(new InfoBean("打赏作品", data.getRewardLiterureName()));
                list.add(new InfoBean("支付时间", data.getCreateTime()));
                break;
            case "4":
                tvType.setText("F币充值");
                tvNum.setText((TextUtils.equals(data.getExpendtureType(), "0") ? "+" : "-") + data.getRechargeFbMoney());
                list.add(new InfoBean("类型", TextUtils.equals(data.getExpendtureType(), "0") ? "收入" : "支出"));
                list.add(new InfoBean("支付方式", data.getPayType()));
                list.add(new InfoBean("充值金额（RMB）", "¥" + data.getRechargeFbMoney()));
                list.add(new InfoBean("交易时间", data.getCreateTime()));
                list.add(new InfoBean("交易单号", data.getTransactionNo()));
                break;
            case "5":
                tvType.setText("F币提现");
                tvNum.setText((TextUtils.equals(data.getExpendtureType(), "0") ? "+" : "-") + data.getWithdrawalFBMoney());
                list.add(new InfoBean("类型", TextUtils.equals(data.getExpendtureType(), "0") ? "收入" : "支出"));
                list.add(new InfoBean("提现方式", data.getPayType()));
                list.add(new InfoBean("手续费", data.getServiceCharge()));
                list.add(new InfoBean("个税", data.getPersonalIncomeTax()));
                list.add(new InfoBean("提现金额（RMB）", "¥" + data.getWithdrawalMoney()));
                list.add(new InfoBean("提现时间", data.getCreateTime()));
                list.add(new InfoBean("交易单号", data.getTransactionNo()));
                break;
            case "6":
                tvType.setText("打赏作品");
                tvNum.setText((TextUtils.equals(data.getExpendtureType(), "0") ? "+" : "-") + data.getRewardMoney());
                list.add(new InfoBean("类型", TextUtils.equals(data.getExpendtureType(), "0") ? "收入" : "支出"));
                list.add(new InfoBean("被打赏用户", data.getRewardUserName()));
                list.add(new InfoBean("被打赏作品", data.getRewardLiterureName()));
                list.add(new InfoBean("支付时间", data.getCreateTime()));
                break;
            case "8":
                tvType.setText("余额消费");
                tvNum.setText((TextUtils.equals(data.getExpendtureType(), "0") ? "+" : "-") + data.getWithdrawalMoney());
                list.add(new InfoBean("类型", TextUtils.equals(data.getExpendtureType(), "0") ? "收入" : "支出"));
                list.add(new InfoBean("提现方式", data.getPayType()));
                list.add(new InfoBean("手续费", data.getServiceCharge()));
                list.add(new InfoBean("消费余额", "¥" + data.getRechargeMoney()));
                list.add(new InfoBean("提现时间", data.getCreateTime()));
                list.add(new InfoBean("交易单号", data.getTransactionNo()));
                break;
        }
        // Added after the switch, so every list, including one for an unmatched type, ends with
        // the order state.
        list.add(new InfoBean("当前状态", data.getOrderState()));
        // Each callback builds a new adapter and layout manager, which replace any that were set
        // before.
        InfoBeanAdapter adapter = new InfoBeanAdapter(R.layout.item_info_bean, list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    public void fail(String errorMsg) {
        // On failure the loading state is cleared and the message is toasted; the header and list
        // stay as they were.
        dismissLoad();
        toastShort(errorMsg);
    }
}
