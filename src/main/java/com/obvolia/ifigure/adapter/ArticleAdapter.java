/*
 * Binds ArticleInfo rows with title, abstract and a Glide-loaded cover that shows a placeholder
 * color while it loads.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.ArticleInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ArticleInfo, BaseViewHolder> {

    public ArticleAdapter(int layoutResId, List<ArticleInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleInfo item) {
        helper.setText(R.id.tv_title, item.getLiteratureName())
                .setText(R.id.tv_describe, item.getLiteratureAbstract());
        String url = null;
        // Any cover value containing "http" anywhere is taken as a full URL. Any other value, e.g.
        // "x.jpg", is appended to a fixed image base path.
        if (item.getLiteratureCover().contains("http"))
            url = item.getLiteratureCover();
        else
            url = "http://pic.example/data/ezpic/images/" + item.getLiteratureCover();
        Glide.with(mContext).load(url).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_image));
    }
}
