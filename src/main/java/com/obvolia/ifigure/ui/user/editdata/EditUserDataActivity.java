/*
 * Edits the signed-in user's profile: avatar, nickname, signature, sex, birthday and the shown
 * delivery name. Fields start from the user stored in UserInfoHelper. The avatar goes through
 * LookPhotoActivity, whose returned local path the presenter uploads, and the resulting URL
 * replaces mPhotoPath. The address label is filled from the AddressInfo that
 * AddressManagerActivity returns. Saving sends the current values through presenter.setUserInfo,
 * and onSetUserInfo returns result code 1201 and closes the page.
 */
package com.obvolia.ifigure.ui.user.editdata;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.DateUtil;
import com.solvanex.zorelib.utils.MyCircleImageView;
import com.solvanex.zorelib.utils.PerfactCustomDatePicker;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.AddressInfo;
import com.obvolia.ifigure.bean.PostFileInfo;
import com.obvolia.ifigure.bean.UserInfo;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.presenter.EditUserDataPresenter;
import com.obvolia.ifigure.view.EditUserDataView;

import java.util.Date;

/**
 * @description: 编辑个人资料
 */
public class EditUserDataActivity extends BaseActivity implements EditUserDataView {

    /**
     * Request code for AddressManagerActivity, which also uses this value as its result code when
     * an address is picked.
     */
    public final static int SIGN_ADDRESSMANAGER = 1523;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_photo)
    MyCircleImageView ivPhoto;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.et_sign)
    EditText etSign;
    @BindView(R.id.tv_girl)
    TextView tvGirl;
    @BindView(R.id.tv_boy)
    TextView tvBoy;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;

    /**
     * The sex code sent on save. The buttons set it to "F" or "M", and it starts as the stored
     * value.
     */
    private String mUserSex;
    private String mPhotoPath;
    /**
     * Local file of the last picked avatar, shown as the preview once its upload succeeds.
     */
    private String mLocalPhotoPath;
    private EditUserDataPresenter presenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        presenter = new EditUserDataPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("编辑资料");
        tvRight.setVisibility(View.VISIBLE);
        UserInfo user = UserInfoHelper.getInstance().getUser();
        // Starts as the stored icon URL. After a new photo is picked, it becomes the uploaded URL
        // once onPostFile runs.
        mPhotoPath = user.getUserIcon();
        Glide.with(this).load(user.getUserIcon()).placeholder(Utils.getDefaultColor()).into(ivPhoto);
        etNickName.setText(user.getUserNickname());
        etSign.setText(user.getUserSign());
        mUserSex = user.getUserSex();
        // Only the exact values "F" and "M" select a button, so any other stored value leaves both
        // unselected.
        switch (mUserSex) {
            case "F":
                tvGirl.setSelected(true);
                break;
            case "M":
                tvBoy.setSelected(true);
                break;
        }
        // Empty stored values leave these labels unchanged.
        if (!TextUtils.isEmpty(user.getUserBirthday()))
            tvBirthday.setText(user.getUserBirthday());
        if (!TextUtils.isEmpty(user.getDeliveryUser()))
            tvAddressName.setText(user.getDeliveryUser());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_data;
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_photo, R.id.tv_address_name, R.id.tv_birthday, R.id.tv_girl, R.id.tv_boy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                String nickname = etNickName.getText().toString();
                String sign = etSign.getText().toString();
                // Only an empty nickname blocks saving; the signature may be empty.
                if (TextUtils.isEmpty(nickname)) {
                    toastShort("昵称不能为空");
                    return;
                }
                loading();
                // The avatar sent is mPhotoPath, so the previous URL goes out while an upload has
                // not succeeded. The birthday sent is whatever text the label shows.
                presenter.setUserInfo(mPhotoPath, nickname, sign, mUserSex, tvBirthday.getText().toString());
                break;
            case R.id.iv_photo:
                //跳转查看头像页面
                startActivityForResult(new Intent(this, LookPhotoActivity.class).putExtra("photoPath", mPhotoPath), LookPhotoActivity.SIGN);
                break;
            case R.id.tv_address_name:
                startActivityForResult(new Intent(this, AddressManagerActivity.class), SIGN_ADDRESSMANAGER);
                break;
            case R.id.tv_birthday:
                //time PickerView
                showDatePic();
                break;
            case R.id.tv_girl:
                // The two buttons' selected states stay mutually exclusive and mirror mUserSex.
                tvGirl.setSelected(true);
                tvBoy.setSelected(false);
                mUserSex = "F";
                break;
            case R.id.tv_boy:
                tvBoy.setSelected(true);
                tvGirl.setSelected(false);
                mUserSex = "M";
                break;
        }
    }

    //时间选择
    private void showDatePic() {
        String now = DateUtil.TimeStamp2Date(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
        // The picker writes the chosen time string straight into the birthday label. Its range
        // runs from 1950-01-01 to today, and both ends carry the same fixed clock time.
        PerfactCustomDatePicker perfactCustomDatePicker = new PerfactCustomDatePicker(this, time -> tvBirthday.setText(time), "1950-01-01 09:09", now + " 09:09");
        // Opens on the current birthday, or on today when the label is empty.
        perfactCustomDatePicker.show(TextUtils.isEmpty(tvBirthday.getText().toString()) ? now : tvBirthday.getText().toString());
    }

    @Override
    public void onSetUserInfo() {
        dismissLoad();
        // Returns result code 1201 without data before closing.
        setResult(1201);
        finish();
    }

    @Override
    public void onPostFile(PostFileInfo fileInfo) {
        dismissLoad();
        // The preview loads the local file. setUserInfo then sends
        // the uploaded URL, not the local path.
        Glide.with(this).load(mLocalPhotoPath).placeholder(Utils.getDefaultColor()).into(ivPhoto);
        mPhotoPath = fileInfo.getFileUrl();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is tested here, not the result code. LookPhotoActivity
        // attaches data only after a new photo was picked.
        if (requestCode == LookPhotoActivity.SIGN && data != null) {
            mLocalPhotoPath = data.getStringExtra("path");
            loading();
            // On success, onPostFile swaps in the uploaded URL as mPhotoPath.
            presenter.postFile(mLocalPhotoPath);
        }
        // AddressManagerActivity attaches data only when a row is tapped, so a back press from it
        // changes nothing here.
        if (requestCode == EditUserDataActivity.SIGN_ADDRESSMANAGER && data != null){
            // Only the delivery user name of the picked address is shown.
            AddressInfo addressInfo = (AddressInfo) data.getSerializableExtra("addressInfo");
            tvAddressName.setText(addressInfo.getDeliveryUser());
        }
    }
}
