/*
 * Shows each AddressInfo as the recipient and phone joined by two spaces, with the address in its
 * own view. tv_edit is registered as a child click view, so taps on it go to the adapter's
 * item-child click listener.
 */
package com.obvolia.ifigure.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.AddressInfo;

import java.util.List;

public class AddressManagerAdapter extends BaseQuickAdapter<AddressInfo, BaseViewHolder> {

    public AddressManagerAdapter(int layoutResId, List<AddressInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfo item) {
        helper.setText(R.id.tv_name_phone, item.getDeliveryUser() + "  " + item.getDeliveryPhone())
                .setText(R.id.tv_address_name, item.getDeliveryAddress())
                .addOnClickListener(R.id.tv_edit);
    }
}
