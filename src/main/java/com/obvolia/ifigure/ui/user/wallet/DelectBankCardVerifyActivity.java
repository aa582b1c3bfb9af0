/*
 * Screen that asks for the six-digit payment password before a bank card is deleted. An EditText
 * collects the digits while six TextViews show one character each, rebuilt on every text change.
 * When the sixth character arrives, a loading indicator is shown and VerifyOldPayPwPresenter
 * checks the code; its answer comes back through onVerifyPayOldPw or fail. On a match the activity
 * finishes and returns the entered password as its result; on a mismatch it shows an error and
 * clears the input.
 */
package com.obvolia.ifigure.ui.user.wallet;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.presenter.VerifyOldPayPwPresenter;
import com.obvolia.ifigure.view.VerifyOldPayPwView;

/**
 * 功能:删除银行卡验证密码
 */
public class DelectBankCardVerifyActivity extends BaseActivity implements VerifyOldPayPwView {

    /**
     * The six boxes mirror the characters of etCode in order, with tv1 holding the first.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_error)
    TextView tvError;
    private VerifyOldPayPwPresenter presenter;
    /**
     * Latest full contents of etCode, refreshed on each change and returned to the caller as the
     * password extra once verified.
     */
    private String mCode;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        // The presenter is created before the views are set up, so it exists by the time the text
        // listener can fire.
        presenter = new VerifyOldPayPwPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds all six boxes from the whole text each time, so a deletion also blanks
                // the trailing boxes; for example, typing "12" puts 1 in tv1 and 2 in tv2 and
                // clears tv3 to tv6. Lengths above six match no case and leave the boxes
                // unchanged.
                mCode = etCode.getText().toString();
                switch (mCode.length()) {
                    case 0:
                        tv1.setText("");
                        tv2.setText("");
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 1:
                        tv1.setText(String.valueOf(mCode.charAt(0)));
                        tv2.setText("");
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 2:
                        tv1.setText(String.valueOf(mCode.charAt(0)));
                        tv2.setText(String.valueOf(mCode.charAt(1)));
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 3:
                        tv1.setText(String.valueOf(mCode.charAt(0)));
                        tv2.setText(String.valueOf(mCode.charAt(1)));
                        tv3.setText(String.valueOf(mCode.charAt(2)));
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 4:
                        tv1.setText(String.valueOf(mCode.charAt(0)));
                        tv2.setText(String.valueOf(mCode.charAt(1)));
                        tv3.setText(String.valueOf(mCode.charAt(2)));
                        tv4.setText(String.valueOf(mCode.charAt(3)));
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 5:
                        tv1.setText(String.valueOf(mCode.charAt(0)));
                        tv2.setText(String.valueOf(mCode.charAt(1)));
                        tv3.setText(String.valueOf(mCode.charAt(2)));
                        tv4.setText(String.valueOf(mCode.charAt(3)));
                        tv5.setText(String.valueOf(mCode.charAt(4)));
                        tv6.setText("");
                        break;
                    case 6:
                        tv1.setText(String.valueOf(mCode.charAt(0)));
                        tv2.setText(String.valueOf(mCode.charAt(1)));
                        tv3.setText(String.valueOf(mCode.charAt(2)));
                        tv4.setText(String.valueOf(mCode.charAt(3)));
                        tv5.setText(String.valueOf(mCode.charAt(4)));
                        tv6.setText(String.valueOf(mCode.charAt(5)));
                        // Verification starts only when exactly six characters are present; the
                        // reply arrives in onVerifyPayOldPw or fail, and both hide the loading
                        // indicator.
                        loading();
                        presenter.verifyPayOldPw(mCode);
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onVerifyPayOldPw(String bool) {
        dismissLoad();
        switch (bool) {
            case "0":
                tvError.setVisibility(View.GONE);
                // The caller receives result code 11212 with the verified password under the
                // "password" extra.
                setResult(11212, new Intent().putExtra("password", mCode));
                finish();
                break;
            case "1":
                tvError.setText("密码输入不正确");
                tvError.setVisibility(View.VISIBLE);
                // Clearing the input triggers onTextChanged with length zero, which blanks all six
                // boxes for a fresh attempt.
                etCode.setText("");
                break;
        }
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delect_bank_card_verify;
    }
}
