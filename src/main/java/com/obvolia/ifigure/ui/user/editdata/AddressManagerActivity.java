/*
 * Lists the user's delivery addresses and lets them pick one, edit one or add one. The presenter
 * delivers the list to onAddressList, which builds an adapter over it. Tapping a row's edit
 * control or the add button opens UpdateAddressActivity for a result, and a matching result
 * reloads the list. Tapping a row itself hands that AddressInfo back to the caller under result
 * code SIGN_ADDRESSMANAGER and closes the page.
 */
package com.obvolia.ifigure.ui.user.editdata;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.AddressManagerAdapter;
import com.obvolia.ifigure.bean.AddressInfo;
import com.obvolia.ifigure.presenter.AddressMangePresenter;
import com.obvolia.ifigure.view.AddressManageView;

import java.util.List;

/**
 * @description: 收货地址管理页面
 */
public class AddressManagerActivity extends BaseActivity implements AddressManageView {

    /**
     * Request code for UpdateAddressActivity. onActivityResult also requires it as the result code
     * before it reloads the list.
     */
    public final static int SIGN_UPDATEADDRESS = 1241;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;

    private AddressMangePresenter mPresenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        // Must exist before logicAfterInitView runs, because that method calls getAddressList on
        // it right away.
        mPresenter = new AddressMangePresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("收货地址");
        tvRight.setText("添加");
        tvRight.setVisibility(View.VISIBLE);
        loading();
        mPresenter.getAddressList();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void onAddressList(List<AddressInfo> list) {
        dismissLoad();
        // A new adapter is built on each reload. Both click lambdas capture this list, so position
        // indexes the same data the adapter shows.
        AddressManagerAdapter adapter = new AddressManagerAdapter(R.layout.item_address_list, list);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        rvAddress.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.tv_edit) {
                // Type 1 with the address opens the editor on an existing entry, while the add
                // button passes type 0 and no address.
                startActivityForResult(new Intent(this, UpdateAddressActivity.class).putExtra("addressInfo", list.get(position)).putExtra("type", 1), SIGN_UPDATEADDRESS);
            }
        });

        //条目点击事件
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // The chosen address goes back as an extra under "addressInfo", the key
            // EditUserDataActivity reads and casts to AddressInfo.
            setResult(EditUserDataActivity.SIGN_ADDRESSMANAGER,new Intent().putExtra("addressInfo",list.get(position)));
            finish();
        });
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivityForResult(new Intent(this, UpdateAddressActivity.class).putExtra("type", 0), SIGN_UPDATEADDRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal SIGN_UPDATEADDRESS, so any other result, such as RESULT_CANCELED
        // from a plain back press in the editor, leaves the list as it is.
        if (requestCode == SIGN_UPDATEADDRESS && resultCode == SIGN_UPDATEADDRESS) {
            loading();
            mPresenter.getAddressList();
        }
    }
}
