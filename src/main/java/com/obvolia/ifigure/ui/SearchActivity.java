/*
 * Search screen with three modes, articles, users and tags, held in searchType. Typing in the box
 * or switching tab sends the current text to SearchActivityPresenter: a keyword search for
 * articles and users, a tag search for tags. The presenter answers through onSearchList or
 * onSearchLabelList. Each answer builds a new adapter, or shows the empty-state text when nothing
 * came back. Tapping a row opens the matching detail screen.
 */
package com.obvolia.ifigure.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.AppTools;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.SearchActivityAdapter;
import com.obvolia.ifigure.adapter.SearchLabelAdapter;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.bean.SearchInfo;
import com.obvolia.ifigure.presenter.SearchActivityPresenter;
import com.obvolia.ifigure.ui.tabfind.LabelDetailsActivity;
import com.obvolia.ifigure.ui.user.OtherUserActivity;
import com.obvolia.ifigure.view.SearchActivityView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchActivityView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_article)
    TextView tvArticle;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rv_search_data)
    RecyclerView rvSearchData;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Defaults to article mode, and logicAfterInitView re-selects the article tab, so the tab
     * highlight and this value start out matching.
     */
    private int searchType = 2; //2文章，3用户，4标签
    private SearchActivityPresenter presenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        // Created before view setup because the text watcher and tab clicks set up in
        // logicAfterInitView call into it.
        presenter = new SearchActivityPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        // Simulating a tap on the article tab sets searchType to 2 and highlights that tab; the
        // box is still empty, so no request is sent.
        onViewClicked(tvArticle);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A request goes out on every edit that leaves non-empty text, so each keystroke
                // starts a new search. Clearing the box only hides the clear icon and leaves the
                // previous results on screen.
                String content = etSearch.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    ivClear.setVisibility(View.VISIBLE);
                    // Modes 2 and 3 share the keyword endpoint and pass searchType to tell them
                    // apart; mode 4 uses the tag endpoint.
                    switch (searchType) {
                        case 2://文章
                        case 3://用户
                            presenter.getSearchKeyword(content, searchType);
                            break;
                        case 4://标签
                            presenter.getSearchLabel(content);
                            break;
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_article, R.id.tv_user, R.id.tv_label, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_clear:
                // Setting empty text triggers afterTextChanged, which hides this icon and sends no
                // search.
                etSearch.setText("");
                break;
            // Each tab case sets the mode, moves the selected state to its own tab and re-runs the
            // search for any existing text, so the results match the new mode. For example, typing
            // "cat" in article mode and then tapping the user tab sends getSearchKeyword("cat",
            // 3).
            case R.id.tv_article:
                searchType = 2;
                tvArticle.setSelected(true);
                tvUser.setSelected(false);
                tvLabel.setSelected(false);
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    presenter.getSearchKeyword(etSearch.getText().toString(), searchType);
                }
                break;
            case R.id.tv_user:
                searchType = 3;
                tvArticle.setSelected(false);
                tvUser.setSelected(true);
                tvLabel.setSelected(false);
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    presenter.getSearchKeyword(etSearch.getText().toString(), searchType);
                }
                break;
            case R.id.tv_label:
                searchType = 4;
                tvArticle.setSelected(false);
                tvUser.setSelected(false);
                tvLabel.setSelected(true);
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    presenter.getSearchLabel(etSearch.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onSearchList(List<SearchInfo> list) {
        // Builds display strings from the field the current mode uses: the article name in mode 2,
        // the user name in mode 3.
        if (list.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            rvSearchData.setVisibility(View.VISIBLE);
            List<String> data = new ArrayList<>();
            for (SearchInfo searchInfo : list) {
                switch (searchType) {
                    case 2://文章
                        data.add(searchInfo.getLiteratureName());
                        break;
                    case 3://用户
                        data.add(searchInfo.getLiteratureUserName());
                        break;
                }
            }

            // A new adapter and layout manager are created for every result, and the adapter also
            // receives the current search text.
            SearchActivityAdapter adapter = new SearchActivityAdapter(R.layout.item_search, data, etSearch.getText().toString());
            rvSearchData.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
            rvSearchData.setAdapter(adapter);
            // The click uses the searchType captured when the results arrived.
            final int resultType = searchType;
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                switch (resultType) {
                    case 2://文章
                        AppTools.hideInput(this);
                        // The literature type picks the detail screen: "ZP" and "WZ" pass the
                        // cover image and id, and "JC" passes only the id. Any other type opens
                        // nothing, although the keyboard has already been hidden.
                        switch (list.get(position).getLiteratureType()){
                            case "ZP":
                                startActivity(new Intent(this, ArticleDetailsActivity.class).putExtra("image", list.get(position).getLiteratureCover())
                                        .putExtra("id", list.get(position).getId()));
                                break;
                            case "WZ":
                                startActivity(new Intent(this, LiteratureWZDetailsActivity.class)
                                        .putExtra("image",list.get(position).getLiteratureCover())
                                        .putExtra("id",list.get(position).getId()));
                                break;
                            case "JC":
                                startActivity(new Intent(this, LiteratureJCDetailsActivity.class).putExtra("id", list.get(position).getId()));
                                break;
                        }
                        break;
                    case 3://用户
                        AppTools.hideInput(this);
                        // Opens the profile with the user id taken from the result's nested user
                        // object.
                        startActivity(new Intent(this, OtherUserActivity.class).putExtra("userId", list.get(position).getUserBase().getUserId()));
                        break;
                }
            });
        } else {
            rvSearchData.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 标签查询
     */
    @Override
    public void onSearchLabelList(List<LabelBean> list) {
        // Shows and hides the list and empty text the same way onSearchList does, but this adapter
        // holds the LabelBean items directly.
        if (list.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            rvSearchData.setVisibility(View.VISIBLE);

            SearchLabelAdapter adapter = new SearchLabelAdapter(R.layout.item_search_label, list);
            rvSearchData.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
            rvSearchData.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Reads the tapped item from the adapter instead of the captured list, then passes
                // its tag type and id to LabelDetailsActivity.
                LabelBean searchInfo = adapter.getItem(position);
                startActivity(new Intent(this, LabelDetailsActivity.class)
                        .putExtra("tagType", searchInfo.getTagType()).putExtra("tagId", searchInfo.getTagId()));
            });
        } else {
            rvSearchData.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fail(String message) {
        // Closes any loading indicator before showing the error message.
        dismissLoad();
        toastShort(message);
    }
}
