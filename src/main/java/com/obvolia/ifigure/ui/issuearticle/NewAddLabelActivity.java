/*
 * Lets the user pick up to eight labels for an article, starting from a list passed in the
 * launching intent and returning the edited list when the back icon is tapped. The presenter loads
 * history and system labels into two flowing lists whose rows toggle membership in selectList, and
 * typing in the search field asks the presenter for matches. Picking a match either adds an
 * existing label locally or has the server create one from the typed text. selectList is the
 * shared state: every change to it goes through updateSelectLabel, and the history and system rows
 * keep their selected flags in step with it.
 */
package com.obvolia.ifigure.ui.issuearticle;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.adapter_utils.AutoLineFeedLayoutManager;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.SystemLabelAdapter;
import com.obvolia.ifigure.bean.AddLabelInfo;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.presenter.NewAddLabelPresenter;
import com.obvolia.ifigure.view.NewAddLabelView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewAddLabelActivity extends BaseActivity implements NewAddLabelView {

  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.et_search) EditText etSearch;
  @BindView(R.id.iv_clear) ImageView ivClear;
  @BindView(R.id.tv_cancel) TextView tvCancel;
  @BindView(R.id.tv_select_label) TextView tvSelectLabel;
  @BindView(R.id.rv_select_label) RecyclerView rvSelectLabel;
  @BindView(R.id.tv_history_label) TextView tvHistoryLabel;
  @BindView(R.id.rv_history_label) RecyclerView rvHistoryLabel;
  @BindView(R.id.rv_system_label) RecyclerView rvSystemLabel;
  @BindView(R.id.scrollView) NestedScrollView scrollView;
  @BindView(R.id.rv_search) RecyclerView rvSearch;

  /**
   * Created in logicBeforeInitView, so it exists before logicAfterInitView starts the first
   * request.
   */
  private NewAddLabelPresenter presenter;

  /**
   * Labels currently chosen; each add path caps it at eight, and the selected-label list displays
   * it.
   */
  private List<LabelBean> selectList = new ArrayList<>();

  /**
   * The history and system adapters stay null until onTagList builds them, and the history one
   * stays null when that list is empty, hence the null checks before use.
   */
  private SystemLabelAdapter mSelectLabelAdapter, mHistoryLabelAdapter, mUserSysAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_new_add_label;
  }

  @Override
  protected void logicBeforeInitView() {
    presenter = new NewAddLabelPresenter(this);
  }

  @Override
  protected void logicAfterInitView() {
    tvTitle.setText("添加标签");
    // The extra must be a non-null list with at least one entry, since the next line removes its
    // last element.
    selectList.addAll((List<LabelBean>) getIntent().getSerializableExtra("selectList"));
    // The last entry passed in is not a real label and is dropped
    selectList.remove(selectList.size() - 1);
    updateSelectLabel();

    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Each non-empty edit starts a new search, and the results list becomes visible only once
        // onSearchList answers; clearing the text hides both the clear icon and the results.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
          ivClear.setVisibility(View.VISIBLE);

          presenter.getSearchLabel(etSearch.getText().toString());
        } else {
          ivClear.setVisibility(View.GONE);
          rvSearch.setVisibility(View.GONE);
        }
      }
    });

    // The loading indicator is dismissed by onTagList on success or by fail on error.
    loading();
    presenter.getTagList();

  }

  @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_cancel, R.id.rv_search})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        // Result code 1111 carries the edited selectList back to the caller under the same extra
        // key it arrived with.
        setResult(1111, new Intent().putExtra("selectList", (Serializable) selectList));
        finish();
        break;
      case R.id.iv_clear:
      case R.id.tv_cancel:
        // Emptying the field fires the text watcher, which hides the clear icon and the search
        // results.
        etSearch.setText("");
        break;
    }
  }

  @Override
  public void fail(String msg) {
    dismissLoad();

    toastShort(msg);
  }

  @Override
  public void onTagList(AddLabelInfo data) {
    dismissLoad();

    List<LabelBean> historyList = data.getUserHistoryTagList();
    // An empty history list hides its header and list and leaves mHistoryLabelAdapter null.
    if (historyList.size() == 0) {
      rvHistoryLabel.setVisibility(View.GONE);
      tvHistoryLabel.setVisibility(View.GONE);
    } else {

      // Pre-marks history rows that equal an already chosen label, using LabelBean equality
      // through contains and indexOf.
      for (LabelBean labelBean : selectList) {
        if (historyList.contains(labelBean)) {
          historyList.get(historyList.indexOf(labelBean)).setSelect(true);
        }
      }

      rvHistoryLabel.setVisibility(View.VISIBLE);
      tvHistoryLabel.setVisibility(View.VISIBLE);

      AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
      manager.setAutoMeasureEnabled(true);
      rvHistoryLabel.setLayoutManager(manager);
      mHistoryLabelAdapter = new SystemLabelAdapter(R.layout.item_add_label, historyList);
      rvHistoryLabel.setAdapter(mHistoryLabelAdapter);
      mHistoryLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          LabelBean label = mHistoryLabelAdapter.getData().get(position);
          if (label.isSelect()) {
            label.setSelect(false);
          } else {
            // The limit is only checked when selecting; deselecting is always allowed. Example:
            // with eight chosen, tapping an unselected row shows the limit toast and returns
            // before any change, while tapping a selected row drops the count to seven.
            if (selectList.size() >= 8) {
              toastShort("最多可添加8个标签");
              return;
            }
            label.setSelect(true);
          }

          mHistoryLabelAdapter.notifyItemChanged(position);

          // Membership is toggled by equality, so an equal label carried over from the intent is
          // removed even though it is a different object.
          if (selectList.contains(label)) {
            selectList.remove(label);
          } else {
            selectList.add(label);
          }

          updateSelectLabel();
        }
      });
    }

    List<LabelBean> sysList = data.getUserSysTagList();

    for (LabelBean labelBean : selectList) {
      if (sysList.contains(labelBean)) {
        sysList.get(sysList.indexOf(labelBean)).setSelect(true);
      }
    }

    AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
    manager.setAutoMeasureEnabled(true);
    rvSystemLabel.setLayoutManager(manager);
    mUserSysAdapter = new SystemLabelAdapter(R.layout.item_add_label, sysList);
    rvSystemLabel.setAdapter(mUserSysAdapter);
    // Same toggle and eight-label limit as the history list, applied to the system labels.
    mUserSysAdapter.setOnItemClickListener((adapter, view, position) -> {
      LabelBean label = mUserSysAdapter.getData().get(position);
      if (label.isSelect()) {
        label.setSelect(false);
      } else {
        if (selectList.size() >= 8) {
          toastShort("最多可添加8个标签");
          return;
        }
        label.setSelect(true);
      }

      mUserSysAdapter.notifyItemChanged(position);
      if (selectList.contains(label)) {
        selectList.remove(label);
      } else {
        selectList.add(label);
      }

      updateSelectLabel();
    });
  }

  @Override
  public void onSearchList(List<LabelBean> data, String key) {
    rvSearch.setVisibility(View.VISIBLE);
    // Example: key "cat" with results "cats" and "catnip" keeps this true, so a "cat" row is
    // appended below; a result named exactly "cat" suppresses it.
    boolean isCloseAdd = true;

    for (LabelBean bean : data) {
      if (TextUtils.equals(bean.getTagName(), key)) {
        isCloseAdd = false;
      }
    }

    // Offer the typed text as a new label when no exact match exists
    if (isCloseAdd) {
      LabelBean label = new LabelBean();
      label.setTagName(key);
      data.add(label);
    }

    // Each response builds a fresh layout manager and adapter, replacing whatever the previous
    // search showed.
    AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
    manager.setAutoMeasureEnabled(true);
    rvSearch.setLayoutManager(manager);
    SystemLabelAdapter mSearchAdapter = new SystemLabelAdapter(R.layout.item_add_label, data);
    rvSearch.setAdapter(mSearchAdapter);
    mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LabelBean label = mSearchAdapter.getData().get(position);

        // An entry with no tag id (the typed text appended above) is created on the server from
        // key. An entry already in selectList is ignored.
        if (TextUtils.isEmpty(label.getTagId())) {

          if (selectList.size() >= 8) {
            toastShort("最多可添加8个标签");
            return;
          }

          // Example: a 13-character key is rejected here, while a 12-character one goes to the
          // server.
          if (key.length() > 12) {
            toastShort("标签超过字数限制了");
            return;
          }

          // onSaveLabel adds the label the server returns and dismisses the loading indicator; on
          // error, fail dismisses it.
          loading();
          presenter.saveLabel(key);
        } else {
          if (selectList.contains(label)) {
            return;
          }

          if (selectList.size() >= 8) {
            toastShort("最多可添加8个标签");
            return;
          }

          // An existing label is added without a server call. Matching history and system rows
          // are marked selected.
          selectList.add(label);
          markSelected(mHistoryLabelAdapter, label);
          markSelected(mUserSysAdapter, label);
          updateSelectLabel();
          // Clearing the field also hides the results through the text watcher.
          etSearch.setText("");
        }
      }
    });
  }

  @Override
  public void onSaveLabel(LabelBean data) {
    dismissLoad();

    // The eight-label check was already made by the search click handler before the save request
    // was sent.
    selectList.add(data);
    updateSelectLabel();
    etSearch.setText("");
  }

  /**
   * Only marks rows selected, never deselects; a null adapter, from lists not yet loaded or an
   * empty history, is skipped.
   */
  private void markSelected(SystemLabelAdapter labelAdapter, LabelBean label) {
    if (labelAdapter != null) {
      List<LabelBean> list = labelAdapter.getData();
      if (list.contains(label)) {
        int index = list.indexOf(label);
        list.get(index).setSelect(true);
        labelAdapter.notifyItemChanged(index);
      }
    }
  }

  private void updateSelectLabel() {
    // The first call creates the adapter over selectList along with its click handler; later calls
    // only ask it to redraw.
    if (mSelectLabelAdapter == null) {
      AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
      manager.setAutoMeasureEnabled(true);
      rvSelectLabel.setLayoutManager(manager);
      mSelectLabelAdapter = new SystemLabelAdapter(R.layout.item_add_select_label, selectList);
      rvSelectLabel.setAdapter(mSelectLabelAdapter);
      mSelectLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          LabelBean label = mSelectLabelAdapter.getData().get(position);
          // Deselects the tapped label before removing it so the history and system rows can show
          // it as unselected.
          label.setSelect(false);

          mSelectLabelAdapter.remove(position);
          updateSelectLabel();

          if (mHistoryLabelAdapter != null) {
            List<LabelBean> list = mHistoryLabelAdapter.getData();
            if (list.contains(label)) {
              int index = list.indexOf(label);
              // Replacing the matching row with this deselected instance makes the row redraw as
              // unselected even when it held a different but equal object.
              list.set(index, label);
              mHistoryLabelAdapter.notifyItemChanged(index);
            }
          }

          if (mUserSysAdapter != null) {
            List<LabelBean> list = mUserSysAdapter.getData();
            if (list.contains(label)) {
              int index = list.indexOf(label);
              list.set(index, label);
              mUserSysAdapter.notifyItemChanged(index);
            }
          }
        }
      });
    } else {
      mSelectLabelAdapter.notifyDataSetChanged();
    }

    // The header and list are hidden whenever nothing is selected, including after the last
    // selected label is tapped away.
    if (mSelectLabelAdapter == null || mSelectLabelAdapter.getData().size() == 0) {
      tvSelectLabel.setVisibility(View.GONE);
      rvSelectLabel.setVisibility(View.GONE);
    } else {
      tvSelectLabel.setVisibility(View.VISIBLE);
      rvSelectLabel.setVisibility(View.VISIBLE);
    }
  }
}
