/*
 * Collects a report description and up to nine images, then sends the report through the
 * presenter. Submitting requires a logged-in user; with images, the files are uploaded first and
 * their returned URLs are passed on, otherwise the report goes out with an empty list. The target
 * comes from intent extras: a literature id selects a work report, otherwise a user report. A
 * successful report closes the screen with a result code.
 */
package com.obvolia.ifigure.ui;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.CameraTools;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.IssueImageAdapter;
import com.obvolia.ifigure.bean.PostFileInfo;
import com.obvolia.ifigure.bean.UserInfo;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.presenter.InformInfoPresenter;
import com.obvolia.ifigure.view.InformInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报详情：描述与图片。图片先经 file/uploadFiles 上传，再举报作品（有作品 id 时）或用户；
 * 成功后以 InformActivity.SIGN_INFORMINFO 返回。
 */
public class InformInfoActivity extends BaseActivity implements InformInfoView {
    /**
     * Limit on attached images; at nine the add cell is dropped and the picker is only ever asked
     * for the remainder.
     */
    private static final int MAX_IMAGE = 9;

    private InformInfoPresenter presenter;
    private EditText etDescribe;
    private IssueImageAdapter mAdapter;
    /**
     * 已选图片，后面跟一个 UserInfo 作为“添加”格（满 9 张时不加）
     */
    private List<Object> mShowList = new ArrayList<>();
    /**
     * Picked media in selection order, used both for display and for building upload paths.
     */
    private List<LocalMedia> mMediaList = new ArrayList<>();

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        // The presenter gets this activity as its view and reports back through onPostFile,
        // onTipoffUser and fail.
        presenter = new InformInfoPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        ((TextView) findViewById(R.id.tv_title)).setText("举报");
        ((TextView) findViewById(R.id.tv_tipoff_title)).setText(getIntent().getStringExtra("tipoffTitle"));
        etDescribe = findViewById(R.id.et_describe);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right).setOnClickListener(v -> submit());

        RecyclerView rvImage = findViewById(R.id.rv_image);
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new IssueImageAdapter(R.layout.item_issue_image, mShowList);
        rvImage.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the trailing placeholder is a UserInfo; example: with 3 images chosen the
            // picker may return at most 6 more.
            if (adapter.getItem(position) instanceof UserInfo) {
                CameraTools.openPictureSelector(this, PictureMimeType.ofImage(), MAX_IMAGE - mMediaList.size());
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Images sit first in mShowList, so the clicked position indexes mMediaList directly.
            if (view.getId() == R.id.iv_delete) {
                mMediaList.remove(position);
                showImages();
            }
        });
        // The media list is empty at first, so only the add cell shows.
        showImages();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inform_info;
    }

    private void showImages() {
        // Rebuilds the display from mMediaList each time; example: 9 images give 9 cells and no
        // add cell, 4 give 5.
        mShowList.clear();
        mShowList.addAll(mMediaList);
        if (mMediaList.size() < MAX_IMAGE) {
            mShowList.add(new UserInfo());
        }
        mAdapter.notifyDataSetChanged();
    }

    private void submit() {
        // 举报人取当前用户，未登录先登录
        if (UserInfoHelper.getInstance().getUser() == null) {
            Utils.showLoginPopu(this);
            return;
        }
        // The loading dialog stays up across the upload and the report and is dismissed in
        // onTipoffUser or fail.
        loading();
        // Without images the upload step is skipped and the report carries an empty picture list.
        if (mMediaList.size() == 0) {
            tipoff(new ArrayList<>());
            return;
        }
        List<String> paths = new ArrayList<>();
        for (LocalMedia localMedia : mMediaList) {
            // On Android Q and above the picker's copied path is used; below it, the compressed
            // file when there is one, else the original.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                paths.add(localMedia.getAndroidQToPath());
            } else {
                paths.add(TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath());
            }
        }
        // The upload result arrives in onPostFile, which continues with the report.
        presenter.postFiles(paths);
    }

    private void tipoff(List<String> picList) {
        String title = getIntent().getStringExtra("tipoffTitle");
        String describe = etDescribe.getText().toString();
        String userId = getIntent().getStringExtra("tipoffedUserId");
        String userName = getIntent().getStringExtra("tipoffedUserName");
        String literatureId = getIntent().getStringExtra("tipoffedLiteratureId");
        // A missing or empty literature id means the user is reported rather than a work.
        if (TextUtils.isEmpty(literatureId)) {
            presenter.tipoffUser(title, describe, picList, userId, userName);
        } else {
            presenter.tipoffLiterature(title, describe, picList, userId, userName,
                    literatureId, getIntent().getStringExtra("tipoffedLiteratureName"));
        }
    }

    @Override
    public void onPostFile(List<PostFileInfo> info) {
        // URLs are taken in the order the upload result lists them.
        List<String> picList = new ArrayList<>();
        for (PostFileInfo postFileInfo : info) {
            picList.add(postFileInfo.getFileUrl());
        }
        tipoff(picList);
    }

    @Override
    public void onTipoffUser() {
        dismissLoad();
        toastShort("举报成功");
        // Only a result code is set, with no data intent.
        setResult(InformActivity.SIGN_INFORMINFO);
        finish();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked items are appended to those already chosen and the grid is redrawn, the picker's
        // limit keeping the total at nine or fewer.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            mMediaList.addAll(PictureSelector.obtainMultipleResult(data));
            showImages();
        }
    }
}
