/*
 * Binds AuthorizeInfo items the same way as AddAuthorizeAdapter. The name text and the selection
 * image each take their selected state from their own flag, isTextSelect and isImgSelect, and both
 * are reset on every bind.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.AuthorizeInfo;

import java.util.List;

public class AricleDetailsSignAdapter extends BaseQuickAdapter<AuthorizeInfo, BaseViewHolder> {

    public AricleDetailsSignAdapter(int layoutResId, List<AuthorizeInfo> data) {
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
