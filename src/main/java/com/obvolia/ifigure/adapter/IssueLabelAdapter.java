/*
 * Renders the tag chips of a publish screen: an entry whose tag id is "add" becomes the add-tag
 * button, and every other entry shows its name with a leading "#".
 */
package com.obvolia.ifigure.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.LabelBean;

import java.util.List;

public class IssueLabelAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {

    public IssueLabelAdapter(int layoutResId, @Nullable List<LabelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean item) {
        // Exactly one of tv_add_label and ll_label is visible per row, because setGone(true) shows
        // a view and setGone(false) hides it.
        if (TextUtils.equals(item.getTagId(), "add")) {
            helper.setGone(R.id.tv_add_label, true)
                    .setGone(R.id.ll_label, false);
        } else {
            helper.setText(R.id.tv_label_name, "#" + item.getTagName())
                    .setGone(R.id.tv_add_label, false)
                    .setGone(R.id.ll_label, true);
        }
        // Both ids are registered on every row, but only the visible one can be tapped, so the
        // child-click handler tells adding apart from an existing label by view id.
        helper.addOnClickListener(R.id.tv_add_label)
                .addOnClickListener(R.id.ll_label);
    }
}
