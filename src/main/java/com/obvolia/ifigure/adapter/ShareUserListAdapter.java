/*
 * Binds a list of followed users for sharing; each row shows a name, an avatar and a select icon,
 * and clicks on the icon go to the adapter's child click listener. When an item has no icon,
 * convert fills in the icon and name from the NIM user service and writes them back into the item.
 * convertPayloads redraws only the select icon, and isItemHeader finds where each run of items
 * with the same group name starts.
 */
package com.obvolia.ifigure.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.AttentionInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class ShareUserListAdapter extends BaseQuickAdapter<AttentionInfo, BaseViewHolder> {
    /**
     * This is the same list handed to the base adapter, and the header methods index it directly.
     */
    private List<AttentionInfo> mList;

    public ShareUserListAdapter(int layoutResId, List<AttentionInfo> data) {
        super(layoutResId, data);
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionInfo item) {
        helper.setText(R.id.tv_name, item.getUserAttentionName()).addOnClickListener(R.id.iv_select);

        if (TextUtils.isEmpty(item.getUserAttentionIcon())) {
            // getUserInfo can return null, and then the item is left unchanged. tv_name was
            // already set above, so a fetched name appears only on a later bind, and that bind
            // skips this lookup once the icon is filled.
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(item.getUserAttentionId());
            if (userInfo != null) {
                item.setUserAttentionIcon(userInfo.getAvatar());
                item.setUserAttentionName(userInfo.getName());
            }
        }

        Glide.with(mContext).load(item.getUserAttentionIcon()).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_photo));

        ImageView imageView = helper.getView(R.id.iv_select);

        helper.addOnClickListener(R.id.iv_select);

        if (item.isSelect()) {
            imageView.setBackgroundResource(R.mipmap.icon_user_select_1);
        } else {
            imageView.setBackgroundResource(R.mipmap.icon_user_select_0);
        }
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, AttentionInfo item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // Only a first payload equal to 10086 redraws the select icon, and that payload must be an
        // Integer for the cast to succeed.
        if (payloads.size() > 0 && (int) payloads.get(0) == 10086) {
            ImageView imageView = helper.getView(R.id.iv_select);
            if (item.isSelect()) {
                imageView.setBackgroundResource(R.mipmap.icon_user_select_1);
            } else {
                imageView.setBackgroundResource(R.mipmap.icon_user_select_0);
            }
        }
    }

    /**
     * A position starts a group when it is 0 or its group name differs from the item before it.
     * For names A, A, B, positions 0 and 2 are headers. The position must be below the list size.
     */
    public boolean isItemHeader(int position) {
        if (position <= 0) {
            return true;
        }
        if (!mList.get(position - 1).getGroupName().equals(mList.get(position).getGroupName())) {
            return true;
        }

        return false;
    }

    public String getGroupName(int position) {
        return mList.get(position).getGroupName();
    }

}
