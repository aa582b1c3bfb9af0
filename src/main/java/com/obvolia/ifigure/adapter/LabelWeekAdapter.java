/*
 * Binds a two-level weekly topic list: level-0 rows show a month header, and level-1 rows show one
 * topic with its participant count and week number. The type each item reports picks the layout
 * registered in the constructor and the branch taken in convert.
 */
package com.obvolia.ifigure.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.LabelWeekInfo;

import java.util.List;

public class LabelWeekAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public LabelWeekAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_week_1);
        addItemType(TYPE_LEVEL_1, R.layout.item_week_2);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity item) {
        switch (baseViewHolder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The cast relies on every type-0 item being a LabelWeekInfo; any other class
                // reporting this type would throw ClassCastException here.
                LabelWeekInfo labelWeekInfo = (LabelWeekInfo) item;
                baseViewHolder.setText(R.id.tv_mouth, labelWeekInfo.getMouth() + "月");
                break;
            case TYPE_LEVEL_1:
                LabelWeekInfo.LabelWeekTwoInfo labelWeekTwoInfo = (LabelWeekInfo.LabelWeekTwoInfo) item;
                baseViewHolder.setText(R.id.tv_name, "#" + labelWeekTwoInfo.getTalkTitle())
                        .setText(R.id.tv_num, labelWeekTwoInfo.getTalkNum() + "人参与")
                        .setText(R.id.tv_week, "第" + labelWeekTwoInfo.getTalkWeeks() + "周");
                break;
        }
    }
}
