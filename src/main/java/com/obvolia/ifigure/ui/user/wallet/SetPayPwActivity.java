/*
 * Takes a six-digit payment password in two rounds and sends it to SetPayPwPresenter, with
 * SetPayPwView callbacks reporting the results. A hidden EditText, etCode, holds the real input,
 * and six TextViews mirror its characters. The first full entry goes to setSecondPayPwd, and only
 * when the result is "0" is it kept in onePw and the screen switched to confirmation. The second
 * entry is compared with onePw: if they match, setPayPw runs for a user without a password and
 * setNewPayPw runs otherwise. The back button during confirmation returns to the first round
 * instead of closing the screen.
 */
package com.obvolia.ifigure.ui.user.wallet;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.UpdatePayPwBean;
import com.obvolia.ifigure.bean.UserInfo;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.presenter.SetPayPwPresenter;
import com.obvolia.ifigure.view.SetPayPwView;

import org.greenrobot.eventbus.EventBus;

public class SetPayPwActivity extends BaseActivity implements SetPayPwView {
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
    /**
     * Holds the actual input; tv1 to tv6 only display its characters one by one.
     */
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private SetPayPwPresenter presenter;
    /**
     * Null or empty means the first round is active; it holds the first entry once the server has
     * accepted it, and the back button resets it.
     */
    private String onePw;

    @Override
    protected void logicBeforeInitView() {
        // Tints the status bar white and creates the presenter with this activity as its view, so
        // its results come back through the callbacks below.
        StatusBarUtil.setImmersionColor(this, R.color.white);
        presenter = new SetPayPwPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Redraws all six boxes from the whole text on every change, so deleting clears
                // trailing boxes too: "1234" shows 1,2,3,4 with boxes 5 and 6 blank. Lengths above
                // six match no case and change nothing.
                String code = etCode.getText().toString();
                switch (code.length()) {
                    case 0:
                        tv1.setText("");
                        tv2.setText("");
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 1:
                        tv1.setText(String.valueOf(code.charAt(0)));
                        tv2.setText("");
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 2:
                        tv1.setText(String.valueOf(code.charAt(0)));
                        tv2.setText(String.valueOf(code.charAt(1)));
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 3:
                        tv1.setText(String.valueOf(code.charAt(0)));
                        tv2.setText(String.valueOf(code.charAt(1)));
                        tv3.setText(String.valueOf(code.charAt(2)));
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 4:
                        tv1.setText(String.valueOf(code.charAt(0)));
                        tv2.setText(String.valueOf(code.charAt(1)));
                        tv3.setText(String.valueOf(code.charAt(2)));
                        tv4.setText(String.valueOf(code.charAt(3)));
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 5:
                        tv1.setText(String.valueOf(code.charAt(0)));
                        tv2.setText(String.valueOf(code.charAt(1)));
                        tv3.setText(String.valueOf(code.charAt(2)));
                        tv4.setText(String.valueOf(code.charAt(3)));
                        tv5.setText(String.valueOf(code.charAt(4)));
                        tv6.setText("");
                        break;
                    case 6:
                        tv1.setText(String.valueOf(code.charAt(0)));
                        tv2.setText(String.valueOf(code.charAt(1)));
                        tv3.setText(String.valueOf(code.charAt(2)));
                        tv4.setText(String.valueOf(code.charAt(3)));
                        tv5.setText(String.valueOf(code.charAt(4)));
                        tv6.setText(String.valueOf(code.charAt(5)));
                        // First round: the entry is not stored yet; it becomes onePw only if
                        // onSecondPayPwd reports "0".
                        if (TextUtils.isEmpty(onePw))
                            //第一次输入
                        {
                            loading();
                            presenter.setSecondPayPwd(code);
                        } else {
                            // Null-safe comparison of the confirmation against the accepted first
                            // entry.
                            if (TextUtils.equals(onePw, code)) {
                                // The cached user's flag decides between creating a password and
                                // changing an existing one; onSetPayPw clears this flag after a
                                // successful create.
                                if (UserInfoHelper.getInstance().getUser().isPwEmpty()) {
                                    //第一次设置
                                    loading();
                                    presenter.setPayPw(code);

                                } else {
                                    //表示修改
                                    loading();
                                    presenter.setNewPayPw(code);
                                }
                            } else {
                                // Clearing the input fires this watcher again with length 0, which
                                // blanks all six boxes; onePw is kept, so the next six digits are
                                // checked against the same first entry.
                                etCode.setText("");
                                tvError.setText("两次输入不一致");
                                tvError.setVisibility(View.VISIBLE);
                                tvOk.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // In the first round back closes the screen; in the second it drops onePw and
                // restores the first-round title and hint, so the next full entry goes to
                // setSecondPayPwd again.
                if (TextUtils.isEmpty(onePw)) {
                    finish();
                } else {
                    onePw = "";
                    etCode.setText("");
                    tvError.setVisibility(View.GONE);
                    tvOk.setVisibility(View.GONE);
                    tvTitleName.setText("设置支付密码");
                    tvDes.setText("请设置支付密码，保障您的账号安全");
                }
                break;
            case R.id.tv_ok:
                // tv_ok is made visible only after a successful create or change, so it just
                // closes the screen.
                finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_pw;
    }

    @Override
    public void onSetPayPw() {
        // After a create succeeds, the cached user is marked as having a password and saved back
        // as JSON, so later entries take the change path. UpdatePayPwBean is then posted on
        // EventBus for any subscriber.
        dismissLoad();
        toastShort("支付密码设置成功");
        tvOk.setVisibility(View.VISIBLE);
        //更新用户信息
        UserInfo user = UserInfoHelper.getInstance().getUser();
        user.setPwEmpty(false);
        UserInfoHelper.getInstance().saveUser(new Gson().toJson(user));
        EventBus.getDefault().post(new UpdatePayPwBean());
    }

    @Override
    public void onSetNewPayPw(String number) {
        // Result codes: "0" means the password was changed and shows tvOk, "1" only shows a
        // failure toast, and "2" reports that the new password equals the old one. Any other value
        // only hides the loading indicator. The input is not cleared in these cases.
        dismissLoad();
        switch (number) {
            case "0":
                tvError.setVisibility(View.GONE);
                tvOk.setVisibility(View.VISIBLE);
                toastShort("支付密码修改成功");
                break;
            case "1":
                toastShort("修改失败");
                break;
            case "2":
                tvError.setText("新旧密码不能相同");
                tvError.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onSecondPayPwd(String number, String code) {
        // "0" accepts the first entry: it is stored in onePw, the texts switch to confirmation,
        // and the input is cleared. "1" rejects it as equal to the old password and clears the
        // input, leaving onePw empty so the user stays in the first round.
        dismissLoad();
        switch (number) {
            case "0":
                onePw = code;
                tvError.setVisibility(View.GONE);
                tvTitleName.setText("再次输入支付密码");
                tvDes.setText("请再次填写以确认");
                etCode.setText("");
                break;
            case "1":
                tvError.setText("新旧密码不能相同");
                tvError.setVisibility(View.VISIBLE);
                etCode.setText("");
                break;
        }
    }

    @Override
    public void fail(String info) {
        // Hides the loading indicator and shows the message, leaving the input and onePw as they
        // were.
        dismissLoad();
        toastShort(info);
    }
}
