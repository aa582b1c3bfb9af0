/*
 * Shows a list of report reasons. Tapping one starts InformInfoActivity for a result, passing the
 * reason's displayed text and the reported user and literature extras this screen received in its
 * own intent. When that activity returns with a result code equal to SIGN_INFORMINFO, this screen
 * closes too, while the back button closes it directly.
 */
package com.obvolia.ifigure.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;

/**
 * 举报页面
 */

public class InformActivity extends BaseActivity {
    /**
     * Used both as the request code and as the result code that InformInfoActivity must return for
     * this screen to close.
     */
    public static final int SIGN_INFORMINFO = 12452;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_laji)
    TextView tvLaji;
    @BindView(R.id.tv_ruma)
    TextView tvRuma;
    @BindView(R.id.tv_shsb)
    TextView tvShsb;
    @BindView(R.id.tv_qainquan)
    TextView tvQainquan;
    @BindView(R.id.tv_other)
    TextView tvOther;

    @Override
    protected void logicBeforeInitView() {
        // Runs before the views are initialised, so the white status bar is already set when the
        // layout appears.
        StatusBarUtil.setImmersionColor(this, R.color.white);
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("举报");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inform;
    }

    @OnClick({R.id.iv_back, R.id.tv_laji, R.id.tv_ruma, R.id.tv_shsb, R.id.tv_qainquan, R.id.tv_other})
    public void onViewClicked(View view) {
        // Stays null for the back button, so the check below skips starting the next screen after
        // finish.
        String sign = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_laji:
                sign = tvLaji.getText().toString();
                break;
            case R.id.tv_ruma:
                sign = tvRuma.getText().toString();
                break;
            case R.id.tv_shsb:
                sign = tvShsb.getText().toString();
                break;
            case R.id.tv_qainquan:
                sign = tvQainquan.getText().toString();
                break;
            case R.id.tv_other:
                sign = tvOther.getText().toString();
                break;
        }
        // Also skips the launch if the tapped reason's text is empty, so an unlabeled reason does
        // nothing.
        if (!TextUtils.isEmpty(sign)){
            // Each extra is copied from the incoming intent. An extra that this screen did not
            // receive is forwarded as null.
            startActivityForResult(new Intent(this, InformInfoActivity.class)
                    .putExtra("tipoffedUserId",getIntent().getStringExtra("tipoffedUserId"))
                    .putExtra("tipoffedUserName",getIntent().getStringExtra("tipoffedUserName"))
                    .putExtra("tipoffedLiteratureId",getIntent().getStringExtra("tipoffedLiteratureId"))
                    .putExtra("tipoffedLiteratureName",getIntent().getStringExtra("tipoffedLiteratureName"))
                    .putExtra("tipoffTitle",sign),SIGN_INFORMINFO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A plain back press in InformInfoActivity returns RESULT_CANCELED,
        // which is 0 and not 12452, so this screen stays open.
        if (requestCode == SIGN_INFORMINFO && resultCode == SIGN_INFORMINFO){
            finish();
        }

    }
}
