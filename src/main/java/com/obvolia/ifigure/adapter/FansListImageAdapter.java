/*
 * Binds each cover URL string to one thumbnail cell of the grid nested inside the fans list rows,
 * loading it with Glide over the default-color placeholder.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class FansListImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FansListImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each string is handed to Glide as it is, with no prefix added or format checked.
        Glide.with(mContext).load(item).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_image));
    }
}
