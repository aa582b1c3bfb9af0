/*
 * Turns bill entries into rows showing a time range, the order state, a signed amount and a
 * transaction label. Three string codes on each entry drive the row. getMoneyType() chooses
 * between a balance view and a whole-number view, getExpenditureType() chooses the sign and the
 * selected state, and getActType() chooses the label. All three codes are used in string switches,
 * so none of them may be null.
 */
package com.obvolia.ifigure.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvanex.zorelib.utils.MyTimeUtils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.BillListBean;

import java.util.List;

public class BillListAdapter extends BaseQuickAdapter<BillListBean.ListBean,BaseViewHolder> {

    public BillListAdapter(int item_bill, List<BillListBean.ListBean> list) {
        super(item_bill,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillListBean.ListBean item) {
        holder.setText(R.id.tv_time, MyTimeUtils.getTimeRange(item.getCreateTime()))
                .setText(R.id.tv_type,item.getOrderState());
        // tv_type is selected only when the order state equals the failed-transaction text "交易失败".
        // This lets its selector style failures differently.
        holder.getView(R.id.tv_type).setSelected(TextUtils.equals(item.getOrderState(),"交易失败"));
        TextView textView = holder.getView(R.id.tv_num);
        switch (item.getMoneyType()) {
            // For money type "0", tv_unit is hidden and tv_money shows the remaining balance. The
            // amount keeps its decimal form, so 12.5 with expenditure type "0" shows "+12.5".
            case "0": {
                holder.setGone(R.id.tv_unit,false)
                        .setGone(R.id.tv_money,true)
                        .setText(R.id.tv_money,"余额："+item.getLastMoney());
                switch (item.getExpenditureType()) {
                    // Expenditure type "0" gives a plus sign and the selected state; "1" gives a
                    // minus sign and the unselected state. Any other code leaves tv_num untouched.
                    case "0": {
                        textView.setText("+"+item.getCurrentMoney());
                        textView.setSelected(true);
                        break;
                    }
                    case "1": {
                        textView.setText("-"+item.getCurrentMoney());
                        textView.setSelected(false);
                        break;
                    }
                }
                break;
            }
            // For money type "1", tv_unit is shown, tv_money is hidden, and the amount is cast to
            // int, which drops any fraction. An outgoing 12.9 therefore shows "-12".
            case "1": {
                holder.setGone(R.id.tv_unit,true)
                        .setGone(R.id.tv_money,false);
                switch (item.getExpenditureType()) {
                    case "0": {
                        textView.setText("+"+(int)item.getCurrentMoney());
                        textView.setSelected(true);
                        break;
                    }
                    case "1": {
                        textView.setText("-"+(int)item.getCurrentMoney());
                        textView.setSelected(false);
                        break;
                    }
                }
                break;
            }
        }
        // Maps action codes "0" to "8" to labels. Codes "0" and "7" give the same recharge label,
        // and codes not listed leave tv_name unchanged.
        switch (item.getActType()) {
            case "0": {
                holder.setText(R.id.tv_name,"余额充值");
                break;
            }
            case "1": {
                holder.setText(R.id.tv_name,"余额提现");
                break;
            }
            case "2": {
                holder.setText(R.id.tv_name,"平台赠送");
                break;
            }
            case "3": {
                holder.setText(R.id.tv_name,"用户打赏");
                break;
            }
            case "4": {
                holder.setText(R.id.tv_name,"F币充值");
                break;
            }
            case "5": {
                holder.setText(R.id.tv_name,"F币提现");
                break;
            }
            case "6": {
                holder.setText(R.id.tv_name,"打赏作品");
                break;
            }
            case "7": {
                holder.setText(R.id.tv_name,"余额充值");
                break;
            }
            case "8": {
                holder.setText(R.id.tv_name,"余额消费");
                break;
            }
        }
    }
}
