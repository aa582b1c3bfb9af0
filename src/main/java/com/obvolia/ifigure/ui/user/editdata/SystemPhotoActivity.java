/*
 * Shows four fixed avatar resources in a three-column grid, a full row plus one item, and keeps a
 * single selection. The chosen id is held twice: in each item's select flag, which the adapter
 * draws from, and in mPhotoId, which the confirm button reads.
 */
package com.obvolia.ifigure.ui.user.editdata;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.SystemPhotoAdapter;
import com.obvolia.ifigure.bean.SystemPhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统头像：选中一张后确定，以 int extra "path"（图片资源 id）返回 LookPhotoActivity；
 * 未选直接关闭，不返回数据
 */
public class SystemPhotoActivity extends BaseActivity {
    /**
     * mList is built from this array in the same order, so one adapter position indexes both.
     */
    private static final int[] PHOTOS = {R.mipmap.icon_system_photo_1, R.mipmap.icon_system_photo_2,
            R.mipmap.icon_system_photo_3, R.mipmap.icon_system_photo_4};

    private List<SystemPhotoInfo> mList = new ArrayList<>();
    /**
     * 0 means nothing is chosen; Android resource ids are never 0.
     */
    private int mPhotoId;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
    }

    @Override
    protected void logicAfterInitView() {
        ((TextView) findViewById(R.id.tv_title)).setText("系统头像");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        for (int id : PHOTOS) {
            SystemPhotoInfo info = new SystemPhotoInfo();
            // The adapter receives the resource id as a decimal string in path.
            info.setPath(String.valueOf(id));
            mList.add(info);
        }
        RecyclerView rvData = findViewById(R.id.rv_data);
        rvData.setLayoutManager(new GridLayoutManager(this, 3));
        SystemPhotoAdapter adapter = new SystemPhotoAdapter(R.layout.item_system_photo, mList);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            for (int i = 0; i < mList.size(); i++) {
                // Clears every other item so only one stays selected. Tapping the selected item
                // again leaves it selected.
                mList.get(i).setSelect(i == position);
            }
            mPhotoId = PHOTOS[position];
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_right).setOnClickListener(v -> {
            // Without a choice no result is set, so the caller gets RESULT_CANCELED.
            if (mPhotoId != 0) {
                setResult(RESULT_OK, new Intent().putExtra("path", mPhotoId));
            }
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_photo;
    }
}
