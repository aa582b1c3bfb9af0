/*
 * Binds each AuthorizeInfo as a name with a selection image. The text and the image take their
 * selected state from two separate flags, isTextSelect and isImgSelect, so the two can differ.
 * Both are set on every bind, so recycled rows never keep a stale state.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.AuthorizeInfo;

import java.util.List;

public class AddAuthorizeAdapter extends BaseQuickAdapter<AuthorizeInfo, BaseViewHolder> {

    public AddAuthorizeAdapter(int layoutResId, List<AuthorizeInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorizeInfo item) {
        TextView textView = helper.getView(R.id.tv_name);
        ImageView imageView = helper.getView(R.id.iv_select);
        textView.setText(item.getAuthorizeName());
        textView.setSelected(item.isTextSelect());
        imageView.setSelected(item.isImgSelect());
    }
}
