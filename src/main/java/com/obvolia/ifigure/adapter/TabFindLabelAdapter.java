/*
 * Shows labels two per row. getItemCount reports half the data size, and convert picks the pair of
 * labels for its row position. For each label it binds the logo, the name and the joined and
 * browsed counts. Clicks on either half go to the adapter's child click listener as ll_label or
 * ll_label1.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.LabelBean;

import java.util.List;

public class TabFindLabelAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {
    /**
     * This is the same list given to the base adapter, read by pair index.
     */
    private List<LabelBean> mListData;

    public TabFindLabelAdapter(int layoutResId, List<LabelBean> data) {
        super(layoutResId, data);
        mListData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean item) {
        // Positions 0 to 5 are mapped explicitly; any other position takes items 2n and 2n+1.
        int position = helper.getAdapterPosition();
        LabelBean labelBean = null;
        LabelBean labelBean1 = null;

        // Each row shows two labels taken in pairs from the data list
        switch (position) {
            // Each case n reads indexes 2n and 2n+1, which is the same pair the default branch
            // gives. Position 5, for example, reads items 10 and 11.
            case 0:
                labelBean = mListData.get(0);
                labelBean1 = mListData.get(1);
                break;
            case 1:
                labelBean = mListData.get(2);
                labelBean1 = mListData.get(3);
                break;
            case 2:
                labelBean = mListData.get(4);
                labelBean1 = mListData.get(5);
                break;
            case 3:
                labelBean = mListData.get(6);
                labelBean1 = mListData.get(7);
                break;
            case 4:
                labelBean = mListData.get(8);
                labelBean1 = mListData.get(9);
                break;
            case 5:
                labelBean = mListData.get(10);
                labelBean1 = mListData.get(11);
                break;
            default:
                // Position 7 reads items 14 and 15. getItemCount keeps 2n+1 below the size.
                labelBean = mListData.get(position * 2);
                labelBean1 = mListData.get(position * 2 + 1);
                break;
        }

        Glide.with(mContext).load(labelBean.getTagLogo()).into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_label_name, labelBean.getTagName()).setText(R.id.tv_des, labelBean.getTagJoinNum() + "人参与 | " + labelBean.getTagBrowseNum() + "次浏览");

        if (labelBean1 != null) {
            Glide.with(mContext).load(labelBean1.getTagLogo()).into((ImageView) helper.getView(R.id.iv_image1));
            helper.setText(R.id.tv_label_name1, labelBean1.getTagName()).setText(R.id.tv_des1, labelBean1.getTagJoinNum() + "人参与 | " + labelBean1.getTagBrowseNum() + "次浏览");
        }

        helper.addOnClickListener(R.id.ll_label).addOnClickListener(R.id.ll_label1);
    }

    @Override
    public int getItemCount() {
        // Integer division drops a last unpaired label, so 7 labels give 3 rows that show items 0
        // to 5.
        return getData().size() / 2;
    }
}
