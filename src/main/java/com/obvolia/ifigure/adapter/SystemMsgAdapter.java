/*
 * Shows system messages as rows with a title, a time and the message content.
 */
package com.obvolia.ifigure.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvanex.zorelib.utils.MyTimeUtils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.SystemMsgInfo;

import java.util.List;

public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgInfo.ListBean, BaseViewHolder> {
    public SystemMsgAdapter(int layoutResId, List<SystemMsgInfo.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgInfo.ListBean item) {
        // The time text is whatever MyTimeUtils.getTimeRange returns for sysTime, not the raw
        // value.
        helper.setText(R.id.tv_name, item.getSysTitle()).setText(R.id.tv_time, MyTimeUtils.getTimeRange(item.getSysTime())).setText(R.id.tv_des, item.getSysContent());
    }
}
