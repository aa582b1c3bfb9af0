/*
 * Checks a four-digit verification code before the payment password can be set. Shows the phone
 * number from the cached user, mirrors the hidden etCode into four boxes and, once four characters
 * are entered, shows loading and passes the code to VerifyCodePresenter. On success it opens
 * SetPayPwActivity and closes itself; on failure it shows the message as a toast.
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
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.presenter.VerifyCodePresenter;
import com.obvolia.ifigure.view.VerifyCodeView;

public class VerifyCodeActivity extends BaseActivity implements VerifyCodeView {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.et_code)
    EditText etCode;
    private VerifyCodePresenter presenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        presenter = new VerifyCodePresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        // The number shown comes from the locally cached user, not from the presenter.
        tvPhone.setText(UserInfoHelper.getInstance().getUser().getUserPhone());

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds all four boxes from the full text each time, so deletions blank the
                // trailing boxes; lengths above four match no case and do nothing.
                String code = etCode.getText().toString();
                switch (code.length()) {
                    case 0:
                        tv1.setText("");
                        tv2.setText("");
                        tv3.setText("");
                        tv4.setText("");
                        break;
                    case 1:
                        tv1.setText(String.valueOf(code.charAt(0)));
                        tv2.setText("");
                        tv3.setText("");
                        tv4.setText("");
                        break;
                    case 2:
                        tv1.setText(String.valueOf(code.charAt(0)));
                        tv2.setText(String.valueOf(code.charAt(1)));
                        tv3.setText("");
                        tv4.setText("");
                        break;
                    case 3:
                        tv1.setText(String.valueOf(code.charAt(0)));
                        tv2.setText(String.valueOf(code.charAt(1)));
                        tv3.setText(String.valueOf(code.charAt(2)));
                        tv4.setText("");
                        break;
                    case 4:
                        tv1.setText(String.valueOf(code.charAt(0)));
                        tv2.setText(String.valueOf(code.charAt(1)));
                        tv3.setText(String.valueOf(code.charAt(2)));
                        tv4.setText(String.valueOf(code.charAt(3)));
                        // A request is sent each time the length reaches exactly four. After a
                        // failure the user deletes a digit and types it again, which brings the
                        // length back to four and sends a new request.
                        loading();
                        presenter.verifyCode(code);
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
    public void onVerifyCode() {
        // Finishing after starting SetPayPwActivity removes this screen, so backing out of the
        // password screen does not land here.
        dismissLoad();
        //验证成功，进入设置支付密码界面
        startActivity(new Intent(this, SetPayPwActivity.class));
        finish();
    }

    @Override
    public void fail(String info) {
        // Leaves the typed code in place, so all four boxes still show it after the toast.
        dismissLoad();
        toastShort(info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_code;
    }
}
