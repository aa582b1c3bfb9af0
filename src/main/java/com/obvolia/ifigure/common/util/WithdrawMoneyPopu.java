/*
 * Implements the withdraw-money view as a bottom popup where the user enters an amount of F coins
 * or balance, picks a destination and agrees to the terms. The constructor parses the available
 * total, picks the F-coin or balance layout from the type string, and wires listeners that keep
 * mType, mPayMoney and the submit button's selected state in step. Submitting either asks the
 * presenter for bank cards (answered in onBankCardList) or opens the six-digit password dialog
 * directly. A full password calls presenter.withdrawMoney, whose result comes back through
 * onWithdrawMoney or fail.
 */
package com.obvolia.ifigure.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvanex.zorelib.utils.DensityTools;
import com.solvanex.zorelib.utils.EditInputMoneyFilter;
import com.solvanex.zorelib.utils.PriceUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.utils.utils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.BankCardDialogAdapter;
import com.obvolia.ifigure.bean.BankCardBean;
import com.obvolia.ifigure.bean.PaySuccessBean;
import com.obvolia.ifigure.presenter.WithdarawMoneyPopuPresenter;
import com.obvolia.ifigure.ui.WebViewActivity;
import com.obvolia.ifigure.ui.user.wallet.AddBankCardActivity;
import com.obvolia.ifigure.view.WithdrawMoneyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:提现popu
 */

public class WithdrawMoneyPopu implements WithdrawMoneyView {

    /**
     * Created with this popup as its view, so results arrive through the WithdrawMoneyView
     * callbacks below.
     */
    private final WithdarawMoneyPopuPresenter presenter;
    private Context mContext;
    private PopupWindow mPayPopu;
    /**
     * 类型 0 F币提现到零钱  1 F币提现到银行卡  2 余额提现到银行卡
     */
    private int mType;
    /**
     * Amount the user typed, in F coins or yuan depending on the layout; reset to 0 when the input
     * is emptied, and multiplied by the type's rate for every displayed and submitted net amount.
     */
    private double mPayMoney = 0.00;
    /**
     * Recreated on every showPayPw call; fail clears the field referenced by etPassWord so the
     * user can retype.
     */
    private AlertDialog payPwDialog;
    private EditText etPassWord;
    /**
     * Built lazily by loading() and reused for every request in this popup.
     */
    private AlertDialog loadDialog;
    /**
     * Agreement checkbox; its selected state is one of the three conditions for enabling submit.
     */
    private ImageView iv_withdrwa_des_select;
    /**
     * Submit button; its selected state doubles as the enabled flag checked in its click listener.
     */
    private TextView tv_pay_num;
    /**
     * Assigned only in initWithdrawFView, so it is set only for the F-coin layout.
     */
    private TextView tvFToMoney;
    /**
     * Available F coins or balance, the upper bound for a valid amount.
     */
    private double totalMoney;

    /**
     * The context must be an Activity, since the dialogs cast it to one to inflate their layouts;
     * amount must parse as a double or the constructor throws before anything is shown.
     */
    public WithdrawMoneyPopu(Context mContext, String type, String amount) {
        this.mContext = mContext;
        totalMoney = Double.parseDouble(amount);
        presenter = new WithdarawMoneyPopuPresenter(this);
        showPayTypePopu(type);
    }

    /**
     * 支付类型的选择
     */
    private void showPayTypePopu(String type) {
        View payTypeView = LayoutInflater.from(mContext).inflate(R.layout.withdraw_money_popu_layout,
                null);
        mPayPopu = new PopupWindow(payTypeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the host window while the popup is open; the dismiss listener below restores full
        // opacity.
        utils.setBackgroundAlpha(mContext, 0.2f);
        mPayPopu.setBackgroundDrawable(new BitmapDrawable());
        mPayPopu.setFocusable(true);
        mPayPopu.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This second call replaces the input mode set by the line above.
        mPayPopu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPayPopu.showAtLocation(payTypeView, Gravity.BOTTOM, 0, 0);
        mPayPopu.setOnDismissListener(() -> utils.setBackgroundAlpha(mContext, 1f));

        LinearLayout llWithdrawMoney = payTypeView.findViewById(R.id.ll_withdraw_money);
        LinearLayout llWithdrawF = payTypeView.findViewById(R.id.ll_withdraw_f);
        TextView tvName = payTypeView.findViewById(R.id.tv_name);
        TextView tvDes = payTypeView.findViewById(R.id.tv_des);
        tv_pay_num = payTypeView.findViewById(R.id.tv_pay_num);
        ImageView ivBankCard = payTypeView.findViewById(R.id.iv_bank_card);
        ImageView ivBalance = payTypeView.findViewById(R.id.iv_balance);
        LinearLayout llBalance = payTypeView.findViewById(R.id.ll_balance);
        View balanceLine = payTypeView.findViewById(R.id.balance_line);
        iv_withdrwa_des_select = payTypeView.findViewById(R.id.iv_withdrwa_des_select);
        // The type string is shown as the title and also decides the layout: exactly "F币提现" gives
        // the F-coin screen, any other value the balance screen.
        tvName.setText(type);

        if (TextUtils.equals(type, "F币提现")) {
            mType = 1;
            tvDes.setText("（仅打赏所得F币≥30可提现）");
            llBalance.setVisibility(View.VISIBLE);
            balanceLine.setVisibility(View.VISIBLE);
            llWithdrawMoney.setVisibility(View.GONE);
            llWithdrawF.setVisibility(View.VISIBLE);
            initWithdrawFView(payTypeView);
        } else {
            mType = 2;
            tvDes.setText("（余额≥20可提现）");
            llWithdrawMoney.setVisibility(View.VISIBLE);
            llWithdrawF.setVisibility(View.GONE);
            llBalance.setVisibility(View.GONE);
            balanceLine.setVisibility(View.GONE);
            initWithdrawMoneyView(payTypeView);
        }

        // Bank card is the preselected destination, so the submit path defaults to fetching the
        // card list.
        ivBankCard.setSelected(true);
        tv_pay_num.setText("提现（¥" + PriceUtils.get2Num(mPayMoney) + "）");

        // Choosing bank card restores the type implied by the title and recomputes the net amount:
        // F coins at 0.55, balance at 0.9. For example, 100 F coins shows ¥55.00.
        payTypeView.findViewById(R.id.ll_bank).setOnClickListener((v) -> {
            mType = TextUtils.equals(type, "F币提现") ? 1 : 2;
            if (TextUtils.equals(type, "F币提现")) {
                tvFToMoney.setText("¥" + PriceUtils.get2Num(mPayMoney * 0.55));
                tv_pay_num.setText("提现（¥" + PriceUtils.get2Num(mPayMoney * 0.55) + "）");
            } else {
                tv_pay_num.setText("提现（¥" + PriceUtils.get2Num(mPayMoney * 0.9) + "）");
            }
            ivBankCard.setSelected(true);
            ivBalance.setSelected(false);
        });

        // The change destination is only visible in the F-coin layout, so tvFToMoney is set here;
        // it pays out at 0.6, so 100 F coins shows ¥60.00.
        llBalance.setOnClickListener((v) -> {
            mType = 0;
            tvFToMoney.setText("¥" + PriceUtils.get2Num(mPayMoney * 0.6));
            tv_pay_num.setText("提现（¥" + PriceUtils.get2Num(mPayMoney * 0.6) + "）");
            ivBankCard.setSelected(false);
            ivBalance.setSelected(true);
        });

        // Toggling the agreement re-evaluates whether submit is allowed and refreshes the net
        // amount for the current type.
        payTypeView.findViewById(R.id.ll_withdraw_des).setOnClickListener((v) -> {
            iv_withdrwa_des_select.setSelected(!iv_withdrwa_des_select.isSelected());
            // F-coin types need at least 30, balance at least 20, and both must not exceed
            // totalMoney. With totalMoney 50, entering 40 and checking the agreement enables
            // submit; entering 60 does not.
            if (mType == 0 || mType == 1) {
                tv_pay_num.setSelected(mPayMoney >= 30 && mPayMoney <= totalMoney && iv_withdrwa_des_select.isSelected());
            } else if (mType == 2) {
                tv_pay_num.setSelected(mPayMoney >= 20 && mPayMoney <= totalMoney && iv_withdrwa_des_select.isSelected());
            }
            if (mType == 0) {
                tvFToMoney.setText("¥" + PriceUtils.get2Num(mPayMoney * 0.6));
                tv_pay_num.setText("提现（¥" + PriceUtils.get2Num(mPayMoney * 0.6) + "）");
            } else if (mType == 1) {
                tvFToMoney.setText("¥" + PriceUtils.get2Num(mPayMoney * 0.55));
                tv_pay_num.setText("提现（¥" + PriceUtils.get2Num(mPayMoney * 0.55) + "）");
            } else if (mType == 2) {
                tv_pay_num.setText("提现（¥" + PriceUtils.get2Num(mPayMoney * 0.9) + "）");
            }
        });

        payTypeView.findViewById(R.id.tv_withdraw_des).setOnClickListener((v) -> {
            mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                    .putExtra("title", "Demo提现协议")
                    .putExtra("url", "http://www.demo.example/cash-out/cash.html"));
        });

        // Ignores taps until the amount and agreement checks have selected the button.
        tv_pay_num.setOnClickListener(view -> {
            if (!tv_pay_num.isSelected()) {
                return;
            }
            // Bank card needs a card id first, so the list is fetched and the flow continues in
            // onBankCardList; change goes straight to the password dialog with an empty card id.
            if (ivBankCard.isSelected()) {
                loading();
                presenter.getBankCardList();
            } else if (ivBalance.isSelected()) {
                showPayPw("零钱", "");
            }

        });

        // Dismissing the popup also triggers the dismiss listener that restores the window's
        // opacity.
        payTypeView.findViewById(R.id.iv_close).setOnClickListener(view -> {
            mPayPopu.dismiss();
        });
    }

    /**
     * Sets up the F-coin input; withdrawal is disabled below 30 coins, and the shown total and the
     * withdraw-all value are truncated to whole coins.
     */
    private void initWithdrawFView(View payTypeView) {
        EditText etF = payTypeView.findViewById(R.id.et_f);
        tvFToMoney = payTypeView.findViewById(R.id.tv_f_to_money);
        ImageView ivFType = payTypeView.findViewById(R.id.iv_f_type);
        TextView tvFNum = payTypeView.findViewById(R.id.tv_f_num);

        tvFNum.setText(String.valueOf((int) totalMoney));
        tvFToMoney.setText("¥" + PriceUtils.get2Num(mPayMoney * 0.55));

        if (totalMoney < 30) {
            etF.setEnabled(false);
            etF.setHint("未达到F币提现条件");
            ivFType.setSelected(false);
        } else {
            etF.setEnabled(true);
            etF.setHint("输入提现F币");
            ivFType.setSelected(true);
        }
        // Setting the text fires the watcher below, so mPayMoney and the button state update as if
        // the user had typed.
        payTypeView.findViewById(R.id.tv_withdraw_f_all).setOnClickListener(view -> {
            if (etF.isEnabled()){
                etF.setText(String.valueOf((int) totalMoney));
            }
        });

        etF.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(etF.getText().toString())) {
                    etF.setTextSize(32f);
                    etF.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // Each edit reparses the whole field; text that does not parse as a double
                    // throws here.
                    mPayMoney = Double.parseDouble(etF.getText().toString());
                } else {
                    etF.setTextSize(16f);
                    etF.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mPayMoney = 0;
                }
                // Uses whichever destination is currently chosen, so switching destination and
                // then editing keeps the rates consistent.
                if (mType == 0) {
                    tvFToMoney.setText("¥" + PriceUtils.get2Num(mPayMoney * 0.6));
                    tv_pay_num.setText("提现（¥" + PriceUtils.get2Num(mPayMoney * 0.6) + "）");
                } else if (mType == 1) {
                    tvFToMoney.setText("¥" + PriceUtils.get2Num(mPayMoney * 0.55));
                    tv_pay_num.setText("提现（¥" + PriceUtils.get2Num(mPayMoney * 0.55) + "）");
                } else if (mType == 2) {
                    tvFToMoney.setText("¥" + PriceUtils.get2Num(mPayMoney * 0.9));
                    tv_pay_num.setText("提现（¥" + PriceUtils.get2Num(mPayMoney * 0.9) + "）");
                }
                // The 30 threshold is used here regardless of destination, since both F-coin types
                // share it.
                tv_pay_num.setSelected(mPayMoney >= 30 && mPayMoney <= totalMoney && iv_withdrwa_des_select.isSelected());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Sets up the balance input; below 20 the field is disabled and stays empty, so mPayMoney
     * stays 0 and submit never enables.
     */
    private void initWithdrawMoneyView(View payTypeView) {
        EditText etMoney = payTypeView.findViewById(R.id.et_money);
        // Restricts typed text to a money format before it reaches the watcher's parse.
        etMoney.setFilters(new InputFilter[]{new EditInputMoneyFilter()});
        TextView tvMoneyNum = payTypeView.findViewById(R.id.tv_money_num);
        tvMoneyNum.setText("余额（¥" + PriceUtils.get2Num(totalMoney) + "）");

        if (totalMoney < 20) {
            etMoney.setEnabled(false);
            etMoney.setHint("未达到余额提现条件");
        }

        // Fills in the full balance, which the watcher then parses and validates.
        payTypeView.findViewById(R.id.tv_withdraw_all).setOnClickListener(view -> {
            if (etMoney.isEnabled()){
                etMoney.setText(String.valueOf(totalMoney));
            }

        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(etMoney.getText().toString())) {
                    etMoney.setTextSize(32f);
                    etMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mPayMoney = Double.parseDouble(etMoney.getText().toString());
                } else {
                    etMoney.setTextSize(16f);
                    etMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mPayMoney = 0;
                }
                // Balance uses the 20 threshold; on this layout mType is 2 unless changed
                // elsewhere, so the 0.9 branch gives the net amount, e.g. 50 yields ¥45.00.
                tv_pay_num.setSelected(mPayMoney >= 20 && mPayMoney <= totalMoney && iv_withdrwa_des_select.isSelected());
                if (mType == 0) {
                    tv_pay_num.setText("提现（¥" + PriceUtils.get2Num(mPayMoney * 0.6) + "）");
                } else if (mType == 1) {
                    tv_pay_num.setText("提现（¥" + PriceUtils.get2Num(mPayMoney * 0.55) + "）");
                } else if (mType == 2) {
                    tv_pay_num.setText("提现（¥" + PriceUtils.get2Num(mPayMoney * 0.9) + "）");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * 输入支付密码
     * name 提现去向, payCardId 银行卡id
     */
    private void showPayPw(String name, String payCardId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Requires mContext to be an Activity; any other Context throws a ClassCastException here.
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.pay_pw_dialog_layout,
                null);
        payPwDialog = builder.setView(view).show();

        TextView tvSite = view.findViewById(R.id.tv_site);
        TextView tv1 = view.findViewById(R.id.tv_1);
        TextView tv2 = view.findViewById(R.id.tv_2);
        TextView tv3 = view.findViewById(R.id.tv_3);
        TextView tv4 = view.findViewById(R.id.tv_4);
        TextView tv5 = view.findViewById(R.id.tv_5);
        TextView tv6 = view.findViewById(R.id.tv_6);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        etPassWord = view.findViewById(R.id.et_code);
        TextView tvServiceCharge = view.findViewById(R.id.tv_service_charge);
        TextView tvWithdrawCost = view.findViewById(R.id.tv_withdraw_cost);
        RelativeLayout rlServiceCharge = view.findViewById(R.id.rl_service_charge);

        tvSite.setText("提现到" + name);
        // Every branch below overwrites this, as mType is only ever set to 0, 1 or 2.
        tvMoney.setText("¥" + PriceUtils.get2Num(mPayMoney * 0.55));

        // The fee rate is 1 minus the payout rate (0.4, 0.45, 0.1), formatted and parsed back to a
        // double, then used for both the fee amount and the percentage label. For type 1 and 100
        // coins the net is ¥55.00 and the fee ¥45.00; only the balance type shows the fee row.
        if (mType == 0) {
            rlServiceCharge.setVisibility(View.GONE);
            double cost = Double.parseDouble(PriceUtils.get2Num(0.4));
            tvMoney.setText("¥" + PriceUtils.get2Num(mPayMoney * 0.6));
            tvServiceCharge.setText("¥ " + PriceUtils.get2Num(mPayMoney * cost));
            tvWithdrawCost.setText(100 * cost + "%");
        } else if (mType == 1) {
            rlServiceCharge.setVisibility(View.GONE);
            double cost = Double.parseDouble(PriceUtils.get2Num(1 - 0.55));
            tvMoney.setText("¥" + PriceUtils.get2Num(mPayMoney * 0.55));
            tvServiceCharge.setText("¥ " + PriceUtils.get2Num(mPayMoney * cost));
            tvWithdrawCost.setText(100 * cost + "%");
        } else if (mType == 2) {
            rlServiceCharge.setVisibility(View.VISIBLE);
            double cost = Double.parseDouble(PriceUtils.get2Num(1 - 0.9));
            tvMoney.setText("¥" + PriceUtils.get2Num(mPayMoney * 0.9));
            tvServiceCharge.setText("¥ " + PriceUtils.get2Num(mPayMoney * cost));
            tvWithdrawCost.setText(100 * cost + "%");
        }

        // The hidden field holds the password and six text views mirror it one character each;
        // each change redraws all six boxes from the current text.
        etPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = etPassWord.getText().toString();
                switch (s1.length()) {
                    case 0:
                        tv1.setText("");
                        tv2.setText("");
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 1:
                        tv1.setText(String.valueOf(s1.charAt(0)));
                        tv2.setText("");
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 2:
                        tv1.setText(String.valueOf(s1.charAt(0)));
                        tv2.setText(String.valueOf(s1.charAt(1)));
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 3:
                        tv1.setText(String.valueOf(s1.charAt(0)));
                        tv2.setText(String.valueOf(s1.charAt(1)));
                        tv3.setText(String.valueOf(s1.charAt(2)));
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 4:
                        tv1.setText(String.valueOf(s1.charAt(0)));
                        tv2.setText(String.valueOf(s1.charAt(1)));
                        tv3.setText(String.valueOf(s1.charAt(2)));
                        tv4.setText(String.valueOf(s1.charAt(3)));
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 5:
                        tv1.setText(String.valueOf(s1.charAt(0)));
                        tv2.setText(String.valueOf(s1.charAt(1)));
                        tv3.setText(String.valueOf(s1.charAt(2)));
                        tv4.setText(String.valueOf(s1.charAt(3)));
                        tv5.setText(String.valueOf(s1.charAt(4)));
                        tv6.setText("");
                        break;
                    // Reaching six characters submits at once; longer text matches no case, so
                    // nothing is sent again. The call passes the card id, net amount, type,
                    // entered amount and password.
                    case 6:
                        tv1.setText(String.valueOf(s1.charAt(0)));
                        tv2.setText(String.valueOf(s1.charAt(1)));
                        tv3.setText(String.valueOf(s1.charAt(2)));
                        tv4.setText(String.valueOf(s1.charAt(3)));
                        tv5.setText(String.valueOf(s1.charAt(4)));
                        tv6.setText(String.valueOf(s1.charAt(5)));

                        loading();
                        if (mType == 0) {
                            presenter.withdrawMoney(payCardId, mPayMoney * 0.6, mType, mPayMoney, s1);
                        } else if (mType == 1) {
                            presenter.withdrawMoney(payCardId, mPayMoney * 0.55, mType, mPayMoney, s1);
                        } else if (mType == 2) {
                            presenter.withdrawMoney(payCardId, mPayMoney * 0.9, mType, mPayMoney, s1);
                        }
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Closing only dismisses this dialog; the popup stays open so the user can submit again.
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> payPwDialog.dismiss());
    }

    /**
     * Success path: hides the spinner, notifies EventBus subscribers with a PaySuccessBean, then
     * closes the password dialog and the popup if they are still showing.
     */
    @Override
    public void onWithdrawMoney() {
        dismissLoad();
        ToastUtils.showShortToast(mContext, "提现成功,3个工作日内到账");
        EventBus.getDefault().post(new PaySuccessBean());
        if (payPwDialog != null && payPwDialog.isShowing()) {
            payPwDialog.dismiss();
        }
        if (mPayPopu != null && mPayPopu.isShowing()) {
            mPayPopu.dismiss();
        }
    }

    /**
     * Answers the bank-card request from the submit button; the spinner started there is closed
     * first.
     */
    @Override
    public void onBankCardList(List<BankCardBean> bankCardList) {
        dismissLoad();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.select_bank_card_layout,
                null);
        AlertDialog dialog = builder.setView(view).show();

        RecyclerView rvBankCard = view.findViewById(R.id.rv_bank_card);
        rvBankCard.setLayoutManager(new LinearLayoutManager(mContext));
        BankCardDialogAdapter adapter = new BankCardDialogAdapter(R.layout.bank_card_dialog_item, bankCardList);
        rvBankCard.setAdapter(adapter);
        // Picking a card opens the password dialog with that card's id and closes the list; the id
        // is read from the adapter's current data at the tapped position.
        adapter.setOnItemClickListener((quickAdapter, view1, i) -> {
            showPayPw("银行卡", adapter.getData().get(i).getId());
            dialog.dismiss();
        });

        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> dialog.dismiss());
        // Adding a card leaves this flow; the list is closed and the user must submit again to see
        // the new card.
        view.findViewById(R.id.ll_add_bank_card).setOnClickListener(view1 -> {
            mContext.startActivity(new Intent(mContext, AddBankCardActivity.class));
            dialog.dismiss();
        });

    }

    /**
     * Error path for either request. Clearing the password field fires its watcher with an empty
     * string, which blanks all six boxes so the user can retry; before any password dialog exists
     * etPassWord is null and is skipped.
     */
    @Override
    public void fail(String message) {
        dismissLoad();
        ToastUtils.showShortToast(mContext, message);
        if (etPassWord != null) {
            etPassWord.setText("");
        }
    }

    /**
     * The dialog is created once, non-cancelable and without dimming; each call shows it, then
     * re-inflates the loading layout and sizes the window to 120 dp square.
     */
    private void loading() {
        if (loadDialog == null) {
            loadDialog = (new AlertDialog.Builder(mContext)).create();
            loadDialog.setCancelable(false);
            loadDialog.getWindow().setDimAmount(0.0F);
        }

        // The layout is set after show(), and the size and background are applied to the window
        // afterward.
        loadDialog.show();
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_loading, null);
        loadDialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = loadDialog.getWindow().getAttributes();
        layoutParams.width = DensityTools.dp2px(mContext, 120f);
        layoutParams.height = DensityTools.dp2px(mContext, 120f);
        loadDialog.getWindow().setAttributes(layoutParams);
        loadDialog.getWindow().setBackgroundDrawable(null);
    }


    /**
     * Safe to call when no spinner was ever created or it is already hidden.
     */
    private void dismissLoad() {
        if (this.loadDialog != null && this.loadDialog.isShowing()) {
            this.loadDialog.dismiss();
        }
    }
}
