/*
 * Checks the current payment password entered through six display boxes fed by one EditText. Each
 * text change copies character i of the input into box i and blanks the remaining boxes. Reaching
 * six characters sends the whole string to the presenter. An answer of "0" opens SetPayPwActivity
 * and closes this screen. An answer of "1" shows an error and empties the input, which also blanks
 * the boxes.
 */
package com.obvolia.ifigure.ui.user.wallet;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.presenter.VerifyOldPayPwPresenter;
import com.obvolia.ifigure.view.VerifyOldPayPwView;

/**
 * 修改支付密码前验证原支付密码，正确后进入 SetPayPwActivity
 */
public class VerifyOldPayPwActivity extends BaseActivity implements VerifyOldPayPwView {
    private TextView[] tvBoxes;
    private EditText etCode;
    private TextView tvError;
    private VerifyOldPayPwPresenter presenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        presenter = new VerifyOldPayPwPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        ((TextView) findViewById(R.id.tv_title)).setText("验证支付密码");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Array order matters: index i is the box that shows the i-th typed character.
        tvBoxes = new TextView[]{findViewById(R.id.tv_1), findViewById(R.id.tv_2), findViewById(R.id.tv_3),
                findViewById(R.id.tv_4), findViewById(R.id.tv_5), findViewById(R.id.tv_6)};
        tvError = findViewById(R.id.tv_error);
        etCode = findViewById(R.id.et_code);
        // 每格显示一位，满 6 位即验证
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: input "12" puts '1' in box 0 and '2' in box 1 and clears boxes 2 to 5,
                // so deleting characters also clears boxes.
                for (int i = 0; i < tvBoxes.length; i++) {
                    tvBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Equality, not "at least": an input longer than six sends nothing, and the boxes
                // show only its first six characters.
                if (s.length() == 6) {
                    loading();
                    presenter.verifyPayOldPw(s.toString());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_old_pay_pw;
    }

    @Override
    public void onVerifyPayOldPw(String bool) {
        dismissLoad();
        // Any answer other than "0" or "1" only closes the loading dialog and leaves the input as
        // it is.
        switch (bool) {
            case "0":
                tvError.setVisibility(View.GONE);
                startActivity(new Intent(this, SetPayPwActivity.class));
                finish();
                break;
            case "1":
                tvError.setText("密码输入不正确");
                tvError.setVisibility(View.VISIBLE);
                // Emptying the text runs afterTextChanged again with length 0, which blanks every
                // box and sends no request.
                etCode.setText("");
                break;
        }
    }

    @Override
    public void fail(String msg) {
        // The typed digits stay in place, so a new request goes out only when an edit brings the
        // length to six again.
        dismissLoad();
        toastShort(msg);
    }
}
