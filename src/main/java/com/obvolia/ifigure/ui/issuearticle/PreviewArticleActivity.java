/*
 * Shows a read-only preview of an article built from the base bean passed in the intent, and lets
 * the user go back, issue or save a draft, each by finishing this screen. logicAfterInitView reads
 * the bean once, and initData then fills every view from it. The top area is either an image list
 * headed by the cover or a video player for the first media entry, followed by text, fixed
 * counters, labels, classifications and the current user's profile. Video playback follows the
 * lifecycle: back presses go to the player first, and pausing releases all videos.
 */
package com.obvolia.ifigure.ui.issuearticle;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.DensityTools;
import com.solvanex.zorelib.utils.MyCircleImageView;
import com.solvanex.zorelib.utils.adapter_utils.AutoLineFeedLayoutManager;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.ArticleDetailsImageAdapter;
import com.obvolia.ifigure.adapter.SystemLabelAdapter;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.bean.LiteratureZPInfo;
import com.obvolia.ifigure.bean.UserInfo;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.ui.LookZoomImageActivity;
import com.obvolia.ifigure.ui.tabfind.LabelDetailsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreviewArticleActivity extends BaseActivity {

    @BindView(R.id.iv_photo)
    MyCircleImageView ivPhoto;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.video_view)
    JzvdStd videoView;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Deserialized from the "literatureBaseBean" extra in logicAfterInitView. It is null until
     * then, and initData dereferences it without a check, so that hook must have run first.
     */
    private LiteratureZPInfo.LiteratureBaseBean mLiteratureBaseBean;

    @Override
    protected void logicBeforeInitView() {
        // Set in the pre-view hook so the window is already full screen when the layout first
        // appears.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void logicAfterInitView() {
        mLiteratureBaseBean = (LiteratureZPInfo.LiteratureBaseBean) getIntent().getSerializableExtra("literatureBaseBean");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_article;
    }

    /**
     * Back finishes without setting a result, so the caller gets the default canceled result.
     * Issue and save-draft each finish with their own code, which lets the caller tell the three
     * exits apart.
     */
    @OnClick({R.id.iv_back, R.id.iv_issue, R.id.tv_save_draft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_issue:
                setResult(4444);
                finish();
                break;
            case R.id.tv_save_draft:
                setResult(5555);
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        // A cover type of 0 selects the image layout. Any other value is treated as a video
        // article.
        if (mLiteratureBaseBean.getLiteratureCoverType() == 0) {
            rvData.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            List<LiteratureZPInfo.LiteratureBaseBean.LiteraturePicsBean> dataBeans = new ArrayList<>();
            String COVER = mLiteratureBaseBean.getLiteratureCover();
            List<LiteratureZPInfo.LiteratureBaseBean.LiteraturePicsBean> literaturePics = mLiteratureBaseBean.getLiteraturePics();
            // A synthetic first entry whose full and preview URLs are both the cover, so the cover
            // always leads the list.
            LiteratureZPInfo.LiteratureBaseBean.LiteraturePicsBean headPic = new LiteratureZPInfo.LiteratureBaseBean.LiteraturePicsBean();
            headPic.setLiteratureReUrl(COVER);
            headPic.setLiteratureReUrlPre(COVER);
            dataBeans.add(headPic);
            // For example, a cover C and pics [P1, P2] give the list [C, P1, P2].
            dataBeans.addAll(literaturePics);
            LinearLayoutManager imageLayoutManager = new LinearLayoutManager(this);
            rvData.setLayoutManager(imageLayoutManager);
            ArticleDetailsImageAdapter articleImageAdapter = new ArticleDetailsImageAdapter(R.layout.item_image, dataBeans);
            rvData.setAdapter(articleImageAdapter);
            // URLs are collected from the adapter at click time, in the same order as the list.
            // The clicked position therefore indexes straight into imageList, and position 0 opens
            // the cover.
            articleImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                List<String> imageList = new ArrayList<>();
                for (LiteratureZPInfo.LiteratureBaseBean.LiteraturePicsBean data : articleImageAdapter.getData()) {
                    imageList.add(data.getLiteratureReUrl());
                }
                startActivity(new Intent(this, LookZoomImageActivity.class)
                        .putExtra("imageList", (Serializable) imageList)
                        .putExtra("position", position));
            });
        } else {
            rvData.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);

            // Deferred to the view's message queue so the height change runs after the view is
            // attached and its LayoutParams can be read and reapplied.
            videoView.post(() -> {
                ViewGroup.LayoutParams lpv = videoView.getLayoutParams();
                // A portrait cover of 1080x1920 gets a 480dp player. A landscape or exactly square
                // cover falls to the else branch and gets 210dp, because equal sizes are not
                // "greater".
                if (mLiteratureBaseBean.getCoverHeight() > mLiteratureBaseBean.getCoverWidth()) {
                    lpv.height = DensityTools.dp2px(this, 480);
                } else {
                    lpv.height = DensityTools.dp2px(this, 210);
                }
                videoView.setLayoutParams(lpv);
            });

            String COVER = mLiteratureBaseBean.getLiteratureCover();
            // Loads the cover into the player's poster image, which shows until playback replaces
            // it. onLoadCleared leaves the poster untouched.
            Glide.with(this).load(COVER).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    videoView.posterImageView.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            // In video mode the first pics entry holds the video URL, so that list must have at
            // least one element. The empty string is the title, and startVideo begins playback
            // immediately.
            videoView.setUp(mLiteratureBaseBean.getLiteraturePics().get(0).getLiteratureReUrl(), "");
            videoView.startVideo();
        }
        tvCopyright.setText("本作品来源于互联网,版权归原作者所有,禁止商用.如有侵权请联系DemoApp官方删除作品.");
        tvLookNum.setText("0");
        tvLikeNum.setText("0");
        tvCommentNum.setText("0");
        if (!TextUtils.isEmpty(mLiteratureBaseBean.getLiteratureName())) {
            tvDescribe.setText(mLiteratureBaseBean.getLiteratureName());
            tvDescribe.setVisibility(View.VISIBLE);
        } else {
            tvDescribe.setVisibility(View.GONE);
        }
        // A download flag of "0" hides the download view, and any other value shows it. The flag
        // must be non-null, because equals is called on it.
        tvDownload.setVisibility(mLiteratureBaseBean.getCoverIsDown().equals("0") ? View.GONE : View.VISIBLE);

        List<LabelBean> tagList = mLiteratureBaseBean.getTagList();
        // The tag list must be non-null. An empty list hides the label row.
        if (tagList.size() > 0) {
            rvLabel.setVisibility(View.VISIBLE);
            AutoLineFeedLayoutManager autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
            autoLineFeedLayoutManager.setAutoMeasureEnabled(true);
            rvLabel.setLayoutManager(autoLineFeedLayoutManager);
            SystemLabelAdapter labelAdapter = new SystemLabelAdapter(R.layout.item_article_details_label, tagList);
            rvLabel.setAdapter(labelAdapter);
            // The tapped label's type and id are handed to the label details screen.
            labelAdapter.setOnItemClickListener((adapter, view, position) -> {
                LabelBean item = labelAdapter.getData().get(position);
                startActivity(new Intent(this, LabelDetailsActivity.class)
                        .putExtra("tagType", item.getTagType())
                        .putExtra("tagId", item.getTagId()));
            });
        } else {
            rvLabel.setVisibility(View.GONE);
        }

        // The divider is hidden only when both the description and the labels are hidden. Nothing
        // here makes it visible again.
        if (tvDescribe.getVisibility() == View.GONE && rvLabel.getVisibility() == View.GONE) {
            viewLine.setVisibility(View.GONE);
        }

        List<LiteratureZPInfo.LiteratureBaseBean.LiteratureClassifyRelationsBean> literatureClassifyRelations = mLiteratureBaseBean.getLiteratureClassifyRelations();
        // The first classification fills the type view, and the rest are joined with two-space
        // separators. For example, [A, B, C] gives type "A" and a classify text of the prefix
        // followed by "  B  C". At least one relation is required, since get(0) and subList(1, …)
        // both need it.
        tvType.setText(literatureClassifyRelations.get(0).getClassifyName());
        List<LiteratureZPInfo.LiteratureBaseBean.LiteratureClassifyRelationsBean> oderClassifyRelations = new ArrayList<>(literatureClassifyRelations.subList(1, literatureClassifyRelations.size()));
        StringBuilder classifyName = new StringBuilder();
        for (LiteratureZPInfo.LiteratureBaseBean.LiteratureClassifyRelationsBean oderClassifyRelation : oderClassifyRelations) {
            classifyName.append("  ").append(oderClassifyRelation.getClassifyName());
        }
        tvClassify.setText("作品分类:" + classifyName.toString());

        // The author block comes from the logged-in user held by UserInfoHelper, not from the
        // bean.
        UserInfo userInfo = UserInfoHelper.getInstance().getUser();
        Glide.with(this).load(userInfo.getUserIcon()).placeholder(Utils.getDefaultColor()).into(ivPhoto);
        tvName.setText(userInfo.getUserNickname());
        tvSign.setText(userInfo.getUserSign());
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. When it reports that it consumed the press, the
        // activity does not close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player once the screen is no longer in the foreground, so audio
        // does not keep playing.
        Jzvd.releaseAllVideos();
    }
}
