/*
 * Lets the user pick one or more accounts, either from the combined followings-and-fans list or
 * from name-search results, and then sends each picked account one IM share message built from
 * intent extras. mSelectMap is the source of truth for picks: show() rebuilds every row's select
 * flag from it, so picks survive switching between lists. Searches are serialized through
 * mRequestKey, so at most one request is in flight. When a request returns and the box text has
 * changed since it was sent, one follow-up request for the current text replaces the stale
 * results.
 */
package com.obvolia.ifigure.ui.message;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.ShareUserListAdapter;
import com.obvolia.ifigure.bean.AttentionInfo;
import com.obvolia.ifigure.bean.UserSearchInfo;
import com.obvolia.ifigure.bean.UserShareListInfo;
import com.obvolia.ifigure.presenter.ShareUserListPresenter;
import com.obvolia.ifigure.ui.message.im.CustomAttachment;
import com.obvolia.ifigure.ui.message.im.SessionHelper;
import com.obvolia.ifigure.ui.message.im.ShareArticleAttachment;
import com.obvolia.ifigure.ui.message.im.ShareLabelAttachment;
import com.obvolia.ifigure.ui.message.im.ShareUserAttachment;
import com.obvolia.ifigure.view.ShareUserListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享给站内用户：关注的人和粉丝（app/getUserShareList），或按名字搜索；选好后发 IM 自定义消息。
 * extra "type"：1 作品（shareIcon、shareArtId、shareArtTitle、coverWidth、coverHeight、
 * literatureCoverType、literatureType），2 用户（shareIcon、shareUserId、shareUserName），
 * 3 标签（shareIcon、shareTagId、shareTagType、shareTagName）。
 */
public class ShareUserListActivity extends BaseActivity implements ShareUserListView {
    /**
     * 当前显示的行（联系人或搜索结果），也是适配器的数据
     */
    private List<AttentionInfo> mShowList = new ArrayList<>();
    /**
     * Followings, then fans, as loaded once at start. This list is shown again whenever the search
     * box is emptied.
     */
    private List<AttentionInfo> mShareList = new ArrayList<>();
    /**
     * 已选用户，按账号，切换列表后仍保留
     */
    private Map<String, AttentionInfo> mSelectMap = new LinkedHashMap<>();
    /**
     * 搜索框当前内容，以及正在请求中的搜索词（无请求时为 null）
     */
    private String mSearchKey = "";
    private String mRequestKey;
    private ShareUserListAdapter mAdapter;
    private ShareUserListPresenter presenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        presenter = new ShareUserListPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        ((TextView) findViewById(R.id.tv_title)).setText("分享给");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right).setOnClickListener(v -> send());
        RecyclerView rvData = findViewById(R.id.rv_data);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShareUserListAdapter(R.layout.item_share_user, mShowList);
        rvData.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_select) {
                // Flips the row's flag and mirrors it into mSelectMap, keyed by user id, so the
                // choice is still there when the rows are rebuilt from another list.
                AttentionInfo info = mShowList.get(position);
                info.setSelect(!info.isSelect());
                if (info.isSelect()) {
                    mSelectMap.put(info.getUserAttentionId(), info);
                } else {
                    mSelectMap.remove(info.getUserAttentionId());
                }
                // 只刷新选中图标
                mAdapter.notifyItemChanged(position, 10086);
            }
        });
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The latest text is always stored, so that onSearchList can compare it with the
                // text that was actually requested.
                mSearchKey = s.toString();
                // Emptying the box returns to the contact list at once. A search still in flight
                // is dropped when it returns, because mSearchKey is then empty.
                if (TextUtils.isEmpty(s)) {
                    show(mShareList);
                } else if (mRequestKey == null) {
                    mRequestKey = mSearchKey;
                    presenter.getSearchList(mRequestKey);
                }
            }
        });
        // The indicator is dismissed in onUserShareList or in fail.
        loading();
        presenter.getUserShareList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_user_list;
    }

    /**
     * Replaces the shown rows with list, first setting each row's select flag from mSelectMap so
     * contacts and search results show the same picks. mShowList is cleared and refilled in place,
     * never reassigned, because it is the list object given to the adapter's constructor.
     */
    private void show(List<AttentionInfo> list) {
        for (AttentionInfo info : list) {
            info.setSelect(mSelectMap.containsKey(info.getUserAttentionId()));
        }
        mShowList.clear();
        mShowList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUserShareList(UserShareListInfo info) {
        dismissLoad();
        mShareList.clear();
        mShareList.addAll(info.getAttentionList());
        mShareList.addAll(info.getFansList());
        show(mShareList);
    }

    @Override
    public void onSearchList(List<UserSearchInfo> data) {
        // The pending marker is cleared first, so that a new request can be started below or by
        // the text watcher.
        String key = mRequestKey;
        mRequestKey = null;
        // The box was emptied while the request was waiting. The contact list is already shown, so
        // these results are dropped.
        if (TextUtils.isEmpty(mSearchKey)) {
            return;
        }
        // The text changed while the request was waiting, so these results are discarded and the
        // current text is requested instead.
        if (!mSearchKey.equals(key)) {
            mRequestKey = mSearchKey;
            presenter.getSearchList(mRequestKey);
            return;
        }
        List<AttentionInfo> list = new ArrayList<>();
        // Search results are converted to AttentionInfo, so that the same adapter and the same
        // user-id-keyed selection map work for both lists.
        for (UserSearchInfo searchInfo : data) {
            AttentionInfo info = new AttentionInfo();
            info.setUserAttentionId(searchInfo.getUserId());
            info.setUserAttentionName(searchInfo.getUserNickname());
            info.setUserAttentionIcon(searchInfo.getUserIcon());
            list.add(info);
        }
        show(list);
    }

    private void send() {
        if (mSelectMap.isEmpty()) {
            toastShort("请选择要分享的用户");
            return;
        }
        // A missing type reads as 1. Any value other than 2 or 3 also builds an article
        // attachment, but that raw value is still passed on to shareArtMsg.
        int type = getIntent().getIntExtra("type", 1);
        CustomAttachment attachment;
        switch (type) {
            case 2:
                ShareUserAttachment userAttachment = new ShareUserAttachment();
                userAttachment.setUrl(getIntent().getStringExtra("shareIcon"));
                userAttachment.setUserId(getIntent().getStringExtra("shareUserId"));
                userAttachment.setUserName(getIntent().getStringExtra("shareUserName"));
                attachment = userAttachment;
                break;
            case 3:
                ShareLabelAttachment labelAttachment = new ShareLabelAttachment();
                labelAttachment.setUrl(getIntent().getStringExtra("shareIcon"));
                labelAttachment.setLabelId(getIntent().getStringExtra("shareTagId"));
                labelAttachment.setLabelType(getIntent().getStringExtra("shareTagType"));
                labelAttachment.setLabelName(getIntent().getStringExtra("shareTagName"));
                attachment = labelAttachment;
                break;
            default:
                ShareArticleAttachment articleAttachment = new ShareArticleAttachment();
                articleAttachment.setUrl(getIntent().getStringExtra("shareIcon"));
                articleAttachment.setArticleId(getIntent().getStringExtra("shareArtId"));
                articleAttachment.setTitle(getIntent().getStringExtra("shareArtTitle"));
                // Cover width and height default to 0 when the extras are absent.
                articleAttachment.setCoverWidth(getIntent().getDoubleExtra("coverWidth", 0));
                articleAttachment.setCoverHeight(getIntent().getDoubleExtra("coverHeight", 0));
                articleAttachment.setLiteratureCoverType(getIntent().getIntExtra("literatureCoverType", 0));
                articleAttachment.setLiteratureType(getIntent().getStringExtra("literatureType"));
                attachment = articleAttachment;
                break;
        }
        // One attachment object is reused for every recipient. Recipients are the selected user
        // ids, in the order the LinkedHashMap keeps, which is selection order.
        for (String account : mSelectMap.keySet()) {
            SessionHelper.shareArtMsg(this, account, attachment, type);
        }
        // The toast and finish follow the loop directly, without waiting on any result from
        // shareArtMsg.
        toastShort("分享成功");
        finish();
    }

    @Override
    public void fail(String msg) {
        // Clearing the pending marker lets the next keystroke start a new search after a failure.
        // The failure may come from either presenter call.
        mRequestKey = null;
        dismissLoad();
        toastShort(msg);
    }
}
