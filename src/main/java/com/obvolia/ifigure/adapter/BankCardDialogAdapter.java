/*
 * Shows each bank card in a dialog list as one line: the bank name, then the last four card
 * characters in full-width parentheses.
 */
package com.obvolia.ifigure.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.BankCardBean;

import java.util.List;

public class BankCardDialogAdapter extends BaseQuickAdapter<BankCardBean,BaseViewHolder> {
    public BankCardDialogAdapter(int item_bank_card_list_dialog, List<BankCardBean> list) {
        super(item_bank_card_list_dialog,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BankCardBean item) {
        // The last-four rule is the same as in the card list. Fewer than four characters makes
        // substring throw, and a 16-character number uses substring(12,16).
        String bankCardNo = item.getBankCardNo();
        int length=bankCardNo.length();
        holder.setText(R.id.tv_describe,item.getBankName()+"（"+bankCardNo.substring(length-4,length)+"）");
    }
}
