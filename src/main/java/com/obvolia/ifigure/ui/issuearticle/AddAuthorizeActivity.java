/*
 * Lets the user choose authorization options from a list loaded through AddAuthorizePresenter,
 * then returns the choice to the caller. Item 0 is exclusive: selecting it clears the others,
 * while any other item toggles freely and clears item 0. Ids passed in the "authorizeId" extra are
 * restored as selections when onAuthorize delivers the list. Only the imgSelect flag decides what
 * is highlighted and returned; textSelect is only set here, never read for the result.
 */
package com.obvolia.ifigure.ui.issuearticle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.AddAuthorizeAdapter;
import com.obvolia.ifigure.bean.AuthorizeInfo;
import com.obvolia.ifigure.presenter.AddAuthorizePresenter;
import com.obvolia.ifigure.view.AddAuthorizeView;

import java.util.List;

public class AddAuthorizeActivity extends BaseActivity implements AddAuthorizeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private AddAuthorizePresenter presenter;
    private AddAuthorizeAdapter addAuthorizeAdapter;
    /**
     * A comma-separated preselection from the intent. onAuthorize empties it after restoring it
     * once. The local StringBuilder of the same name in onViewClicked shadows it.
     */
    private String authorizeId;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void logicBeforeInitView() {
        presenter = new AddAuthorizePresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("选择授权");
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        // The button starts in color_c5ccd5. onAuthorize and isShow switch it to color_6DE2E2.
        tvRight.setTextColor(getResources().getColor(R.color.color_c5ccd5));
        authorizeId = getIntent().getStringExtra("authorizeId");
        // The loading indicator stays until onAuthorize or fail calls dismissLoad.
        loading();
        presenter.getAuthorize();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_authorize;
    }

    @Override
    public void onAuthorize(List<AuthorizeInfo> list) {
        dismissLoad();
        //回显数据
        if (!TextUtils.isEmpty(authorizeId)) {
            // Each id is checked against every item, and later ids can undo earlier ones. With
            // "idB,id0", where id0 belongs to item 0, item B is selected first. The match on item
            // 0 then clears everything, so only item 0 remains selected. With "id0,idB", item 0 is
            // cleared again and only B stays selected.
            String[] split = authorizeId.split(",");
            for (String s : split) {
                for (int i = 0; i < list.size(); i++) {
                    AuthorizeInfo authorizeInfo = list.get(i);
                    if (TextUtils.equals(s, authorizeInfo.getId())) {
                        if (i == 0) {
                            for (AuthorizeInfo info : list) {
                                info.setTextSelect(false);
                                info.setImgSelect(false);
                            }
                            authorizeInfo.setImgSelect(true);
                            authorizeInfo.setTextSelect(true);
                        } else {
                            AuthorizeInfo authorizeInfo1 = list.get(0);
                            authorizeInfo1.setTextSelect(false);
                            authorizeInfo1.setImgSelect(false);
                            authorizeInfo.setImgSelect(true);
                        }
                    }
                }
            }
            // Whether the button is highlighted here depends only on the extra being non-empty,
            // not on how many ids matched.
            tvRight.setTextColor(getResources().getColor(R.color.color_6DE2E2));
            authorizeId = "";
        }

        // The adapter and the click listener below share the same list object, so flag changes
        // made in the listener show up after notifyDataSetChanged.
        addAuthorizeAdapter = new AddAuthorizeAdapter(R.layout.item_authorize, list);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(addAuthorizeAdapter);
        addAuthorizeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // If item 0 is already selected, tapping it deselects every item and sets textSelect
            // on all of them. Otherwise item 0 becomes the only selected item, and the rest have
            // both flags cleared.
            if (position == 0) { //点击所选授权时
                AuthorizeInfo authorizeInfo = list.get(position);
                if (authorizeInfo.isImgSelect()) {  //所选授权已选中
                    for (AuthorizeInfo info : list) {
                        info.setTextSelect(true);
                        info.setImgSelect(false);
                    }
                    authorizeInfo.setImgSelect(false);
                    authorizeInfo.setTextSelect(true);
                } else {
                    for (AuthorizeInfo info : list) {
                        info.setTextSelect(false);
                        info.setImgSelect(false);
                    }
                    authorizeInfo.setImgSelect(true);
                    authorizeInfo.setTextSelect(true);
                }
            } else {  //点击授权方式
                // Every textSelect is set first, and only then is item 0 cleared. Reversing these
                // steps would leave item 0's text flag set. The tapped item then toggles its
                // imgSelect, leaving the other items' choices unchanged.
                for (AuthorizeInfo info : list) {
                    if (!info.isTextSelect()) {
                        info.setTextSelect(true);
                    }
                }
                AuthorizeInfo authorizeInfo = list.get(0);
                authorizeInfo.setTextSelect(false);
                authorizeInfo.setImgSelect(false);
                AuthorizeInfo info = list.get(position);
                info.setImgSelect(!info.isImgSelect());
            }
            // A single tap can change several rows, so the whole list is refreshed rather than one
            // position.
            adapter.notifyDataSetChanged();
            isShow();
        });
    }

    //有选中项时高亮完成按钮
    private void isShow() {
        // The button turns color_6DE2E2 as soon as one item has imgSelect. When no item does, the
        // color is left as it was.
        boolean flag = false;
        List<AuthorizeInfo> authorizeInfoList = addAuthorizeAdapter.getData();
        for (AuthorizeInfo info : authorizeInfoList) {
            if (info.isImgSelect()) {
                flag = true;
                break;
            }
        }
        if (flag) {
            tvRight.setTextColor(getResources().getColor(R.color.color_6DE2E2));
        }
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The adapter is null until onAuthorize arrives, so a tap before the list loads
                // does nothing.
                if (addAuthorizeAdapter == null) {
                    break;
                }
                List<AuthorizeInfo> authorizeInfoList = addAuthorizeAdapter.getData();
                StringBuilder authorizeId = new StringBuilder();
                StringBuilder authorizeName = new StringBuilder();
                // Selected items are joined in list order. For example, items with ids 7 and 9 and
                // names A and B give "7,9" and "A  B".
                for (AuthorizeInfo info : authorizeInfoList) {
                    if (info.isImgSelect()) {
                        // TextUtils.isEmpty checks the builder's length, so only the first
                        // selected item is appended without a separator.
                        if (TextUtils.isEmpty(authorizeId)) {
                            authorizeId.append(info.getId());
                            authorizeName.append(info.getAuthorizeName());
                        } else {
                            authorizeId.append(",");
                            authorizeId.append(info.getId());
                            authorizeName.append("  " + info.getAuthorizeName());
                        }
                    }
                }

                // The strings stay empty when no item has imgSelect. The activity then shows a
                // toast and stays open.
                if (TextUtils.isEmpty(authorizeId) || TextUtils.isEmpty(authorizeName)){
                    toastShort("请选择授权方式");
                    return;
                }

                // The caller receives result code 3333 with the joined ids and names under the
                // keys "authorizeId" and "authorizeName".
                setResult(3333, new Intent()
                        .putExtra("authorizeId", authorizeId.toString())
                        .putExtra("authorizeName", authorizeName.toString()));
                finish();
                break;
            default:
                break;
        }
    }
}
