/*
 * Shows a literature's pictures one per row, each with an optional label and a Glide-loaded image.
 * Rows are spaced 8 dp apart, except the first.
 */
package com.obvolia.ifigure.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvanex.zorelib.utils.DensityTools;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.LiteratureZPInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class ArticleDetailsImageAdapter extends BaseQuickAdapter<LiteratureZPInfo.LiteratureBaseBean.LiteraturePicsBean, BaseViewHolder> {

    /**
     * With an empty name the label row stays hidden, and setLabel changes both fields.
     */
    private String userName = "";
    private boolean type = false;

    public ArticleDetailsImageAdapter(int layoutResId, List<LiteratureZPInfo.LiteratureBaseBean.LiteraturePicsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the values; rows already bound show them once they are rebound.
     */
    public void setLabel(String userName,boolean type){
        this.userName = userName;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, LiteratureZPInfo.LiteratureBaseBean.LiteraturePicsBean item) {
        // setGone's flag is the visibility: true shows ll_label and false hides it. type picks
        // c_tag when true and a_tag when false.
        if (!TextUtils.isEmpty(userName)){
            helper.setText(R.id.tv_name,userName)
                    .setGone(R.id.ll_label,true)
                    .setImageResource(R.id.iv_tag,type ? R.mipmap.c_tag : R.mipmap.a_tag);
        } else {
            helper.setGone(R.id.ll_label,false);
        }
        // The pre URL wins whenever it is non-null, even if it is empty. A value ending in "gif"
        // is loaded as an animated GIF; the check is case-sensitive, so "GIF" does not match.
        String url = item.getLiteratureReUrlPre() != null ? item.getLiteratureReUrlPre() : item.getLiteratureReUrl();
        if (url.endsWith("gif")) {
            Glide.with(mContext)
                    .asGif()
                    .load(url)
                    .placeholder(Utils.getDefaultColor())
                    .into((ImageView) helper.getView(R.id.iv_image));
        } else {
            Glide.with(mContext).load(url).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_image));
        }

        ImageView img = helper.getView(R.id.iv_image);
        // Both branches set topMargin, so a recycled view that moves from position 0 gets its 8 dp
        // back.
        if (helper.getLayoutPosition() == 0) {
            ((RelativeLayout.LayoutParams) img.getLayoutParams()).topMargin = 0;
        } else {
            ((RelativeLayout.LayoutParams) img.getLayoutParams()).topMargin = DensityTools.dp2px(mContext, 8f);
        }
    }
}
