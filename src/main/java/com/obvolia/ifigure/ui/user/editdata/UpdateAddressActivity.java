/*
 * One screen both adds and edits an address. The intent picks the mode at start, and later a
 * non-null mAddressInfo is what routes the save button to the edit call instead of add. Each
 * button shows loading before calling the presenter, and onSuccess and fail both dismiss it.
 */
package com.obvolia.ifigure.ui.user.editdata;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.AddressInfo;
import com.obvolia.ifigure.presenter.UpdateAddressPresenter;
import com.obvolia.ifigure.view.UpdateAddressView;

/**
 * 添加（extra "type" 0）或编辑（type 1，extra "addressInfo"）收货地址，编辑时可删除；
 * 成功后以 AddressManagerActivity.SIGN_UPDATEADDRESS 返回
 */
public class UpdateAddressActivity extends BaseActivity implements UpdateAddressView {
    private EditText etName;
    private EditText etPhone;
    private EditText etAddress;
    /**
     * Set only in edit mode; while null, saving adds a new address.
     */
    private AddressInfo mAddressInfo;
    private UpdateAddressPresenter presenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        presenter = new UpdateAddressPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etAddress = findViewById(R.id.et_address);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // A missing type reads as 0, so the default mode is add.
        if (getIntent().getIntExtra("type", 0) == 1) {
            mAddressInfo = (AddressInfo) getIntent().getSerializableExtra("addressInfo");
            tvTitle.setText("编辑地址");
            etName.setText(mAddressInfo.getDeliveryUser());
            etPhone.setText(mAddressInfo.getDeliveryPhone());
            etAddress.setText(mAddressInfo.getDeliveryAddress());
            View tvDelete = findViewById(R.id.tv_delete);
            // Delete is offered only when editing, since it needs the existing record's id.
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setOnClickListener(v -> {
                loading();
                presenter.delUserInfoAddress(mAddressInfo.getId());
            });
        } else {
            tvTitle.setText("添加地址");
        }
        findViewById(R.id.tv_right).setOnClickListener(v -> {
            loading();
            // The three fields are sent as typed. Editing passes the original id so the same
            // record is changed.
            if (mAddressInfo != null) {
                presenter.editUserInfoAddress(mAddressInfo.getId(), etName.getText().toString(),
                        etPhone.getText().toString(), etAddress.getText().toString());
            } else {
                presenter.addUserInfoAddress(etName.getText().toString(),
                        etPhone.getText().toString(), etAddress.getText().toString());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_address;
    }

    @Override
    public void onSuccess() {
        dismissLoad();
        // Returns the custom code SIGN_UPDATEADDRESS rather than RESULT_OK, with no data Intent.
        setResult(AddressManagerActivity.SIGN_UPDATEADDRESS);
        finish();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }
}
