/*
 * Binds each BankCardBean to a row with the bank logo, the bank name, the card type and the last
 * four characters of the card number.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.BankCardBean;

import java.util.List;

public class BankCardAdapter  extends BaseQuickAdapter<BankCardBean,BaseViewHolder> {
    public BankCardAdapter(int item_bank_card, List<BankCardBean> list) {
        super(item_bank_card,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BankCardBean item) {
        Glide.with(mContext).load(item.getBankLogo())
                .into((ImageView) holder.getView(R.id.iv_image));
        // The card number must have at least four characters, or substring throws. A 16-character
        // number shows substring(12,16), the characters at indexes 12 to 15.
        String bankCardNo = item.getBankCardNo();
        int length=bankCardNo.length();
        holder.setText(R.id.tv_name,item.getBankName())
                .setText(R.id.tv_type,item.getBankType())
                .setText(R.id.tv_card,bankCardNo.substring(length-4,length));
    }
}
