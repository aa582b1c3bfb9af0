/*
 * Drives the screen for creating or editing a post made of up to nine images or one video, with
 * labels, a main and secondary classifications, an authorization choice and a download switch.
 * Media picked in the picture selector fill a three-column grid, while labels, classifications and
 * authorization come back from child activities through onActivityResult. After each change
 * isCanIssueArtivle rebuilds the path list and cover, and enables preview and issue only when
 * media, secondary classification ids and an authorization id are all present. saveArticleBean
 * turns the screen state into a LiteratureBaseBean, which is stored as a JSON draft in
 * preferences, sent to the preview screen or posted on EventBus with the upload file list.
 * openArticleBean does the reverse for a draft or a server record.
 */
package com.obvolia.ifigure.ui.issuearticle;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.gson.Gson;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.AppTools;
import com.solvanex.zorelib.utils.CameraTools;
import com.solvanex.zorelib.utils.FileUtils;
import com.solvanex.zorelib.utils.SPtools;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.solvanex.zorelib.utils.VideoUtils;
import com.solvanex.zorelib.utils.adapter_utils.AutoLineFeedLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.IssueImageAdapter;
import com.obvolia.ifigure.adapter.IssueLabelAdapter;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.bean.LiteratureZPInfo;
import com.obvolia.ifigure.bean.LiteratureZPInfo.LiteratureBaseBean;
import com.obvolia.ifigure.bean.PostFileInfo;
import com.obvolia.ifigure.bean.ReqClassifyInfo;
import com.obvolia.ifigure.bean.UserInfo;
import com.obvolia.ifigure.presenter.IssueArticlePresenter;
import com.obvolia.ifigure.ui.LookVideoActivity;
import com.obvolia.ifigure.ui.LookZoomImageActivity;
import com.obvolia.ifigure.view.IssueArticleView;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 有文档-新增-发布.
 */
public class IssueArticleActivity extends BaseActivity implements IssueArticleView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_issue)
    ImageView ivIssue;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    /**
     * Its text becomes the post name in saveArticleBean.
     */
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    /**
     * Its selection state is the download switch, saved as coverIsDown "1" when selected and "0"
     * otherwise.
     */
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.tv_accredit)
    TextView tvAccredit;
    /**
     * Shows the main classification name followed by two trailing spaces.
     */
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    /**
     * Shows the secondary classification names separated by two spaces; saveArticleBean splits on
     * that separator and pairs each name with the id at the same index in mClassifyId.
     */
    @BindView(R.id.tv_classify_two)
    TextView tvClassifyTwo;
    /**
     * Sentinel label with tag id "add", kept at the end of the label list as the tile that opens
     * label picking. It is appended only while fewer than eight real labels exist and is stripped
     * again in saveArticleBean.
     */
    private LabelBean mAddLabelBean;
    private IssueLabelAdapter mLabelAdapter;
    private IssueArticlePresenter presenter;
    /**
     * Grid contents: picked media as LocalMedia, plus at most one UserInfo entry that acts as the
     * add tile at the end of the image grid or replaces a deleted video.
     */
    List<Object> showImageList = new ArrayList<>();
    /**
     * Assigned only by initRvImage; while it is null, methods read showImageList directly.
     */
    private IssueImageAdapter mIssueImageAdapter;
    /**
     * Comma-separated ids of the secondary classifications, in the same order as the names shown
     * in tvClassifyTwo.
     */
    private String mClassifyId;
    /**
     * Id of the main classification.
     */
    private String mChooseClassifyId;
    private String mAuthorizeId;
    /**
     * True while the picker was opened automatically on entry, so cancelling it with nothing
     * picked closes the screen.
     */
    private boolean isOneOpen;
    /**
     * Cover path or URL: the first image's path for image posts, and a video thumbnail file or the
     * server cover for video posts.
     */
    private String mLiteratureCover;
    /**
     * Empty for a new post; holds the server id when an existing post is edited.
     */
    private String mId = "";
    private double coverWidth;
    private double coverHeight;
    /**
     * 0 for an image post and 1 for a video post; it decides cover handling, whether the first
     * picture is dropped, and whether the size check runs.
     */
    private int literatureCoverType;
    /**
     * Upload paths rebuilt from the grid by isCanIssueArtivle and isNeedSave. saveArticleBean
     * reads this list, so one of those two must run first.
     */
    private List<String> mLocalMediaList = new ArrayList<>();
    /**
     * Video length formatted as "mm:ss".
     */
    private String mVideoDuration;
    /**
     * Result codes returned by the preview screen to ask for saving or publishing.
     */
    public static final int SIGN_PREVIEWARTICLE_SAVE = 5555;
    public static final int SIGN_PREVIEWARTICLE_PUSH = 4444;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_play;
    }

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        // The presenter reports back through onLiteratureZP or fail.
        presenter = new IssueArticlePresenter(this);
    }

    /**
     * 添加作品
     */
    @Override
    protected void logicAfterInitView() {
        tvTitle.setText(R.string.add_article);
        ivBack.setImageResource(R.mipmap.icon_subnav_close);
        // Preview and issue start disabled; isCanIssueArtivle enables them once the required
        // fields are filled.
        tvPreview.setClickable(false);
        tvPreview.setSelected(false);

        ivIssue.setClickable(false);
        ivIssue.setSelected(false);

        // Download is allowed by default.
        ivDownload.setSelected(true);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("说点什么吧~\n不注明原作者的搬运作品，会被关进小黑屋呦~");
        // The first six characters form the first hint line. From index 6 (the newline) to the
        // end, the text is drawn at 11dp in a pale gray.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(11, true), 6, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC5CCD5")), 6, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        etDescribe.setHint(spannableStringBuilder);

        AutoLineFeedLayoutManager autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
        autoLineFeedLayoutManager.setAutoMeasureEnabled(true);
        rvLabel.setLayoutManager(autoLineFeedLayoutManager);
        // Labels start empty; the entry mode below decides whether the add tile, a preset label,
        // or a restored list goes in.
        mLabelAdapter = new IssueLabelAdapter(R.layout.item_issue_label, new ArrayList<>());
        rvLabel.setAdapter(mLabelAdapter);

        mAddLabelBean = new LabelBean();
        mAddLabelBean.setTagId("add");
        // The add tile opens label picking with the current list, tile included, as the
        // preselection. Tapping a label removes it and puts the add tile back if the tile had been
        // left out at the eight-label limit.
        mLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_add_label:
                        List<LabelBean> dataList = mLabelAdapter.getData();
                        startActivityForResult(new Intent(IssueArticleActivity.this, NewAddLabelActivity.class)
                                .putExtra("selectList", (Serializable) dataList), SIGN_ADDLABEL);
                        break;
                    case R.id.ll_label:
                        mLabelAdapter.remove(position);
                        // addData appends, so the tile returns at the end, where saveArticleBean
                        // expects it.
                        if (!mLabelAdapter.getData().contains(mAddLabelBean)) {
                            mLabelAdapter.addData(mAddLabelBean);
                        }
                        break;
                }
            }
        });

        // There are three entry modes: a preset label from extras, an existing post opened by id,
        // or a new post that may restore a saved draft.
        String labelId = getIntent().getStringExtra("labelId");
        String labelName = getIntent().getStringExtra("labelName");
        String labelType = getIntent().getStringExtra("labelType");
        // All three label extras must be non-empty. In that case the label and add tile are shown,
        // the picker opens at once, and no draft is restored.
        if (!TextUtils.isEmpty(labelId) && !TextUtils.isEmpty(labelName) && !TextUtils.isEmpty(labelType)) {
            LabelBean labelBean = new LabelBean();
            labelBean.setTagName(labelName);
            labelBean.setTagId(labelId);
            labelBean.setTagType(labelType);
            mLabelAdapter.addData(labelBean);
            mLabelAdapter.addData(mAddLabelBean);
            isOneOpen = true;
            // Allows up to nine items of any media type; the pick is read back in the
            // request-code-188 branch of onActivityResult.
            CameraTools.openPictureSelector(this, PictureMimeType.ofAll(), 9);
        } else {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                mId = getIntent().getStringExtra("id");
                // Shows a loading indicator until onLiteratureZP or fail dismisses it.
                loading();
                presenter.getLiterature(mId);
            } else {
                // Draft JSON written when the user chooses to keep edits on leaving.
                String articleBeanJson = SPtools.getString(this, "articleBeanJson", "");
                if (!TextUtils.isEmpty(articleBeanJson)) {
                    LiteratureBaseBean literatureBaseBean = new Gson().fromJson(articleBeanJson, LiteratureBaseBean.class);
                    openArticleBean(literatureBaseBean);
                    // A restored draft skips the automatic picker, because openArticleBean sets up
                    // the labels and grid itself.
                    return;
                }
                isOneOpen = true;
                CameraTools.openPictureSelector(this, PictureMimeType.ofAll(), 9);
                mLabelAdapter.addData(mAddLabelBean);
            }
        }
    }

    /**
     * Request codes for the label, classification and authorization screens. The label screen must
     * also answer with result code 1111.
     */
    public static final int SIGN_ADDLABEL = 1111;
    public static final int SIGN_ADDCLASSIFY = 2222;
    public static final int SIGN_ADDAUTHORIZE = 3333;

    /**
     * Dispatches clicks on the close button, download switch, classification row, preview,
     * authorization and download description.
     */
    @OnClick({R.id.iv_back, R.id.iv_download, R.id.iv_issue, R.id.ll_classify, R.id.tv_preview, R.id.tv_accredit, R.id.tv_download_describe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // isNeedSave also refreshes the cover, path list and cover type that
                // saveArticleBean reads when the draft is kept.
                if (isNeedSave()) {
                    AlertDialog.Builder outLoginBuilder = new AlertDialog.Builder(this);
                    View outLoginView = getLayoutInflater().inflate(R.layout.out_login_layout, null);
                    AlertDialog outLoginDialog = outLoginBuilder.setView(outLoginView).show();
                    TextView tvDescribe = (TextView) outLoginView.findViewById(R.id.tv_describe);
                    tvDescribe.setText("需要保留此次编辑吗?");
                    outLoginView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                        // For an image post, the cover is reset to the first grid item's plain
                        // path and size before the draft is serialized.
                        if (literatureCoverType == 0 && mIssueImageAdapter.getData().get(0) instanceof LocalMedia) {
                            LocalMedia localMedia = (LocalMedia) mIssueImageAdapter.getData().get(0);
                            mLiteratureCover = localMedia.getPath();
                            coverWidth = localMedia.getWidth();
                            coverHeight = localMedia.getHeight();
                        }
                        // The whole screen state is stored as JSON under "articleBeanJson", and
                        // logicAfterInitView restores it next time.
                        SPtools.put(IssueArticleActivity.this, "articleBeanJson", new Gson().toJson(saveArticleBean()));
                        outLoginDialog.dismiss();
                        finish();
                    });
                    outLoginView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                        // Discarding writes an empty string, which logicAfterInitView treats as no
                        // draft.
                        SPtools.put(IssueArticleActivity.this, "articleBeanJson", "");
                        outLoginDialog.dismiss();
                        finish();
                    });
                } else {
                    finish();
                }
                break;
            case R.id.iv_download:
                AppTools.hideInput(this);
                // Each tap flips the switch and shows a toast with its new meaning.
                ivDownload.setSelected(!ivDownload.isSelected());
                toastShort(ivDownload.isSelected() ? "同意对你的作品打赏后再下载" : "不同意对你的作品打赏与下载");
                break;
            case R.id.ll_classify:
                // Both current ids are passed so the classification screen can preselect them.
                startActivityForResult(new Intent(this, AddClassifyActivity.class)
                        .putExtra("mChooseClassifyId", mChooseClassifyId)
                        .putExtra("mClassifyId", mClassifyId), SIGN_ADDCLASSIFY);
                break;
            case R.id.tv_accredit:
                startActivityForResult(new Intent(this, AddAuthorizeActivity.class)
                        .putExtra("authorizeId", mAuthorizeId), SIGN_ADDAUTHORIZE);
                break;
            case R.id.tv_download_describe:
                AlertDialog.Builder desDialogBuilder = new AlertDialog.Builder(this);
                View desDialogView = getLayoutInflater().inflate(R.layout.des_dialog_layout, null);
                AlertDialog desDialog = desDialogBuilder.setView(desDialogView).show();
                TextView tvDes = (TextView) desDialogView.findViewById(R.id.tv_des);
                tvDes.setText(R.string.download_des);
                desDialogView.findViewById(R.id.tv_ok).setOnClickListener(v -> {
                    desDialog.dismiss();
                });
                break;
            case R.id.iv_issue:
                // Refreshes the cover, path list and duration from the grid before they are read
                // below.
                isCanIssueArtivle();
                // For image posts the cover is the first grid item. On Android Q and above its
                // AndroidQ path is used; below that, its compressed file is used when one exists,
                // else the original.
                if (literatureCoverType == 0) {
                    LocalMedia localMedia = (LocalMedia) mIssueImageAdapter.getData().get(0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mLiteratureCover = localMedia.getAndroidQToPath();
                    } else {
                        mLiteratureCover = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath();
                    }
                    coverWidth = localMedia.getWidth();
                    coverHeight = localMedia.getHeight();
                }
                // Builds the upload list in grid order and skips the add tile. A video contributes
                // two entries, the cover and then the video file, both with the video's size; an
                // image contributes one. For example, three images give three entries and one
                // video gives two.
                List<PostFileInfo> postFileInfos = new ArrayList<>();
                List<Object> objectList = mIssueImageAdapter == null ? showImageList : mIssueImageAdapter.getData();
                for (Object object : objectList) {
                    if (object instanceof LocalMedia) {
                        LocalMedia localMedia = (LocalMedia) object;
                        if (localMedia.getMimeType().contains("video")) {
                            PostFileInfo postFileInfo = new PostFileInfo();
                            postFileInfo.setFileUrl(mLiteratureCover);
                            postFileInfo.setWidth(localMedia.getWidth());
                            postFileInfo.setHeight(localMedia.getHeight());
                            postFileInfos.add(postFileInfo);
                            PostFileInfo postFileInfo1 = new PostFileInfo();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                postFileInfo1.setFileUrl(localMedia.getAndroidQToPath());
                            } else {
                                postFileInfo1.setFileUrl(localMedia.getPath());
                            }
                            postFileInfo1.setHeight(localMedia.getHeight());
                            postFileInfo1.setWidth(localMedia.getWidth());
                            postFileInfos.add(postFileInfo1);
                        }
                        if (localMedia.getMimeType().contains("image")) {
                            PostFileInfo postFileInfo = new PostFileInfo();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                postFileInfo.setFileUrl(localMedia.getAndroidQToPath());
                            } else {
                                postFileInfo.setFileUrl(TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath());
                            }
                            postFileInfo.setHeight(localMedia.getHeight());
                            postFileInfo.setWidth(localMedia.getWidth());
                            postFileInfos.add(postFileInfo);
                        }
                    }
                }
                // For video posts, index 1 is the video file. Paths containing "http" skip the
                // check. Local files are measured in whole megabytes after integer division: a
                // 20.9 MB file gives 20 and passes, while 21 MB gives 21 and is refused with a
                // toast.
                if (literatureCoverType == 1) {
                    String path = postFileInfos.get(1).getFileUrl();
                    if (!path.contains("http")) {
                        long size = new File(path).length() / 1024 / 1024;
                        if (size > 20) {
                            toastShort("视频太大不能上传");
                            return;
                        }
                    }
                }
                // The draft is cleared first. Then the bean and file list travel as extras of an
                // Intent posted on the default EventBus with type "push".
                SPtools.put(IssueArticleActivity.this, "articleBeanJson", "");
                EventBus.getDefault().post(new Intent().putExtra("type", "push").putExtra("literatureBaseBean", saveArticleBean()).putExtra("mediaList", (Serializable) postFileInfos));
                break;
            case R.id.tv_preview:
                // Uses the same cover derivation as the issue branch, then sends the bean to the
                // preview screen with request code 0. Its answer comes back as result code 5555 or
                // 4444.
                isCanIssueArtivle();
                if (literatureCoverType == 0) {
                    LocalMedia localMedia = (LocalMedia) mIssueImageAdapter.getData().get(0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mLiteratureCover = localMedia.getAndroidQToPath();
                    } else {
                        mLiteratureCover = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath();
                    }
                    coverWidth = localMedia.getWidth();
                    coverHeight = localMedia.getHeight();
                }
                startActivityForResult(new Intent(IssueArticleActivity.this, PreviewArticleActivity.class)
                        .putExtra("literatureBaseBean", saveArticleBean()), 0);
                break;
        }
    }

    /**
     * Snapshots the screen into a new LiteratureBaseBean. It reads mLocalMediaList, the cover
     * fields and mVideoDuration as last set by isCanIssueArtivle or isNeedSave, and reads the
     * label, classification, authorization and download views directly.
     */
    private LiteratureBaseBean saveArticleBean() {
        LiteratureBaseBean literatureBase = new LiteratureBaseBean();
        literatureBase.setId(mId);
        literatureBase.setLiteratureCoverType(literatureCoverType);
        literatureBase.setCoverWidth(coverWidth);
        literatureBase.setCoverHeight(coverHeight);
        literatureBase.setLiteratureCover(mLiteratureCover);
        // The same cover value is stored both as the cover and as the preview cover.
        literatureBase.setLiteratureCoverPre(mLiteratureCover);

        List<LiteratureBaseBean.LiteraturePicsBean> literaturePicsBeans = new ArrayList<>();
        for (String url : mLocalMediaList) {
            LiteratureBaseBean.LiteraturePicsBean literaturePicsBean = new LiteratureBaseBean.LiteraturePicsBean();
            literaturePicsBean.setLiteratureReUrl(url);
            literaturePicsBean.setLiteratureReUrlPre(url);
            literaturePicsBeans.add(literaturePicsBean);
        }
        // For image posts the first path is already the cover, so it is dropped from the picture
        // list; openArticleBean puts it back in front. For example, paths [a, b, c] store cover a
        // and pictures [b, c].
        if (literaturePicsBeans.size() > 0 && literatureCoverType == 0) {
            literaturePicsBeans.remove(0);
        }
        literatureBase.setLiteraturePics(literaturePicsBeans);
        literatureBase.setLiteratureName(etDescribe.getText().toString());
        literatureBase.setCoverIsDown(ivDownload.isSelected() ? "1" : "0");
        // When the add tile is present it is taken to be last and is cut off: four entries
        // including the tile give subList(0, 3).
        if (mLabelAdapter.getData().contains(mAddLabelBean)) {
            literatureBase.setTagList(new ArrayList(mLabelAdapter.getData().subList(0, mLabelAdapter.getData().size() - 1)));
        } else {
            literatureBase.setTagList(new ArrayList<>(mLabelAdapter.getData()));
        }

        // Relation list order is the main classification first, then one entry per secondary name.
        List<LiteratureBaseBean.LiteratureClassifyRelationsBean> literatureClassifyRelations = new ArrayList<>();
        LiteratureBaseBean.LiteratureClassifyRelationsBean classifyRelationsBean = new LiteratureBaseBean.LiteratureClassifyRelationsBean();
        classifyRelationsBean.setClassifyName(tvClassify.getText().toString().trim());
        classifyRelationsBean.setClassifyId(mChooseClassifyId);
        literatureClassifyRelations.add(classifyRelationsBean);
        // The names were shown joined by two spaces and the ids by commas; both are split and
        // paired by index, so they must have the same count. For example, "B  C" with "idB,idC"
        // gives (B, idB) and (C, idC). With no secondary ids, only the main entry is stored.
        String[] relationNames = tvClassifyTwo.getText().toString().trim().split("  ");
        if (!TextUtils.isEmpty(mClassifyId)) {
            String[] relationIds = mClassifyId.split(",");
            for (int i = 0; i < relationNames.length; i++) {
                LiteratureBaseBean.LiteratureClassifyRelationsBean relationsBean = new LiteratureBaseBean.LiteratureClassifyRelationsBean();
                relationsBean.setClassifyName(relationNames[i]);
                relationsBean.setClassifyId(relationIds[i]);
                literatureClassifyRelations.add(relationsBean);
            }
        }
        literatureBase.setLiteratureClassifyRelations(literatureClassifyRelations);

        // Builds a single authorization entry from the shown name and the stored id.
        LiteratureBaseBean.AuthmapBean authmapBean = new LiteratureBaseBean.AuthmapBean();
        authmapBean.setAuthorizeName(tvAccredit.getText().toString());
        authmapBean.setId(mAuthorizeId);
        List<LiteratureBaseBean.AuthmapBean> authmapBeans = new ArrayList<>();
        authmapBeans.add(authmapBean);
        literatureBase.setAuthmap(authmapBeans);
        literatureBase.setVideoDuration(mVideoDuration);
        return literatureBase;
    }

    /**
     * Fills the screen from a stored draft or a server record, mirroring saveArticleBean, and ends
     * by re-running isCanIssueArtivle. The bean's tag and relation lists are changed in place.
     */
    private void openArticleBean(LiteratureBaseBean literatureBaseBean) {
        etDescribe.setText(literatureBaseBean.getLiteratureName());
        // The add tile is added only when there are fewer than eight labels, matching how the
        // label screen result is handled.
        if (literatureBaseBean.getTagList().size() < 8) {
            literatureBaseBean.getTagList().add(mAddLabelBean);
        }
        mLabelAdapter.setNewData(literatureBaseBean.getTagList());
        List<LiteratureBaseBean.LiteratureClassifyRelationsBean> literatureClassifyRelations = literatureBaseBean.getLiteratureClassifyRelations();
        // Expects at least one relation; the first one is the main classification.
        LiteratureBaseBean.LiteratureClassifyRelationsBean classifyRelationsBean = literatureClassifyRelations.get(0);
        if (!TextUtils.isEmpty(classifyRelationsBean.getClassifyName())) {
            tvClassify.setSelected(true);
            tvClassify.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvClassify.setTextSize(14);
            // The two trailing spaces match the format set after choosing a classification.
            tvClassify.setText(classifyRelationsBean.getClassifyName() + "  ");
            mChooseClassifyId = classifyRelationsBean.getClassifyId();
            // After the main entry is removed, the rest are joined back into the two-space name
            // text and the comma-separated id text that saveArticleBean splits. For example, [A,
            // B, C] gives main A, names "B  C" and ids "idB,idC".
            literatureClassifyRelations.remove(0);
            StringBuilder classifyNameTwo = new StringBuilder();
            StringBuilder classifyIdTwo = new StringBuilder();
            for (LiteratureBaseBean.LiteratureClassifyRelationsBean relationsBean : literatureClassifyRelations) {
                if (TextUtils.isEmpty(classifyNameTwo)) {
                    classifyNameTwo.append(relationsBean.getClassifyName());
                    classifyIdTwo.append(relationsBean.getClassifyId());
                } else {
                    classifyNameTwo.append("  ").append(relationsBean.getClassifyName());
                    classifyIdTwo.append(",").append(relationsBean.getClassifyId());
                }
            }
            mClassifyId = classifyIdTwo.toString();
            tvClassifyTwo.setText(classifyNameTwo.toString());
        }

        List<LiteratureBaseBean.AuthmapBean> authmapBeanList = literatureBaseBean.getAuthmap();
        // Only the first authorization entry is used.
        if (authmapBeanList.size() > 0) {
            LiteratureBaseBean.AuthmapBean authmapBean = authmapBeanList.get(0);
            mAuthorizeId = authmapBean.getId();
            tvAccredit.setText(authmapBean.getAuthorizeName());
            tvAccredit.setSelected(true);
            tvAccredit.setTextSize(14);
        }

        ivDownload.setSelected(TextUtils.equals(literatureBaseBean.getCoverIsDown(), "1"));
        mLiteratureCover = literatureBaseBean.getLiteratureCover();
        coverWidth = literatureBaseBean.getCoverWidth();
        coverHeight = literatureBaseBean.getCoverHeight();
        literatureCoverType = literatureBaseBean.getLiteratureCoverType();

        // With no cover, the grid holds only the add tile.
        if (!TextUtils.isEmpty(literatureBaseBean.getLiteratureCover())) {
            // For an image post, the cover becomes the first grid item again, followed by the
            // stored pictures. This reverses the removal done in saveArticleBean.
            if (literatureBaseBean.getLiteratureCoverType() == 0) {
                List<LocalMedia> localMediaList = new ArrayList<>();
                LocalMedia localMediaOne = new LocalMedia();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    localMediaOne.setAndroidQToPath(literatureBaseBean.getLiteratureCover());
                } else {
                    localMediaOne.setPath(literatureBaseBean.getLiteratureCover());
                }
                // This setPath runs on every Android version, so on Q and above both the AndroidQ
                // path and the plain path hold the cover.
                localMediaOne.setPath(literatureBaseBean.getLiteratureCover());
                localMediaOne.setWidth((int) literatureBaseBean.getCoverWidth());
                localMediaOne.setHeight((int) literatureBaseBean.getCoverHeight());
                // The mime type is set to "image" so that checks using contains("image") treat the
                // item as a picture.
                localMediaOne.setMimeType("image");
                localMediaList.add(localMediaOne);
                for (LiteratureBaseBean.LiteraturePicsBean literaturePicsBean : literatureBaseBean.getLiteraturePics()) {
                    LocalMedia localMediaTwo = new LocalMedia();
                    localMediaTwo.setMimeType("image");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        localMediaTwo.setAndroidQToPath(literaturePicsBean.getLiteratureReUrl());
                    } else {
                        localMediaTwo.setPath(literaturePicsBean.getLiteratureReUrl());
                    }
                    localMediaTwo.setWidth((int) literaturePicsBean.getLiteratureReWidth());
                    localMediaTwo.setHeight((int) literaturePicsBean.getLiteratureReHeight());
                    localMediaList.add(localMediaTwo);
                }
                initRvImage(localMediaList);
            } else {
                // For a video post, the first picture entry holds the video URL, and the width and
                // height come from the cover.
                List<LocalMedia> localMediaList = new ArrayList<>();
                LocalMedia localMediaOne = new LocalMedia();
                LiteratureBaseBean.LiteraturePicsBean literaturePicsBean = literatureBaseBean.getLiteraturePics().get(0);
                localMediaOne.setWidth((int) literatureBaseBean.getCoverWidth());
                localMediaOne.setHeight((int) literatureBaseBean.getCoverHeight());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    localMediaOne.setAndroidQToPath(literaturePicsBean.getLiteratureReUrl());
                } else {
                    localMediaOne.setPath(literaturePicsBean.getLiteratureReUrl());
                }
                localMediaOne.setPath(literaturePicsBean.getLiteratureReUrl());
                localMediaOne.setMimeType("video");
                //视频时长
                try {
                    // Parsing in UTC turns "01:15" into 75,000 ms. On a parse error the duration
                    // stays unset.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date date = simpleDateFormat.parse(literatureBaseBean.getVideoDuration());
                    localMediaOne.setDuration(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                localMediaList.add(localMediaOne);

                initRvVideo(localMediaList);
            }
        } else {
            initRvImage(new ArrayList<>());
        }
        isCanIssueArtivle();
    }

    /**
     * Handles picker, label, classification and authorization results; every branch except
     * authorization returns early. After that, result codes from the preview screen trigger saving
     * or publishing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of CameraTools.openPictureSelector.
        if (requestCode == 188) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // If nothing was picked on the automatic first opening, the screen closes. A later
            // empty pick keeps the current grid.
            if (result.size() == 0 && isOneOpen) {
                finish();
            } else {
                isOneOpen = false;
                if (result.size() > 0) {
                    // The first item's mime type sets the post type. A video rebuilds the grid as
                    // a single video view, while images are appended to the image grid.
                    if (result.get(0).getMimeType().contains("video")) {
                        literatureCoverType = 1;
                        initRvVideo(result);
                    }
                    if (result.get(0).getMimeType().contains("image")) {
                        literatureCoverType = 0;
                        initRvImage(result);
                    }
                }
            }
            return;
        } else if (requestCode == SIGN_ADDLABEL && data != null && resultCode == 1111) {
            // The returned list replaces the labels, and the add tile is appended only while fewer
            // than eight labels exist.
            List<LabelBean> list = (List<LabelBean>) data.getSerializableExtra("selectList");
            if (list.size() < 8) {
                list.add(mAddLabelBean);
            }
            mLabelAdapter.setNewData(list);
            isCanIssueArtivle();
            return;
        } else if (requestCode == SIGN_ADDCLASSIFY && data != null) {
            // reqClassifyInfo gives the main classification. The classifyName and classifyId
            // extras give the secondary names and comma-separated ids that saveArticleBean pairs
            // by index.
            ReqClassifyInfo reqClassifyInfo = (ReqClassifyInfo) data.getSerializableExtra("reqClassifyInfo");
            mChooseClassifyId = reqClassifyInfo.getClassifyId();
            String listName = data.getStringExtra("classifyName");
            mClassifyId = data.getStringExtra("classifyId");
            tvClassify.setSelected(true);
            tvClassify.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvClassify.setTextSize(14);
            tvClassify.setText(reqClassifyInfo.getClassifyName() + "  ");
            tvClassifyTwo.setText(listName);
            isCanIssueArtivle();
            return;
        } else if (requestCode == SIGN_ADDAUTHORIZE && data != null) {
            // This branch does not return, but the preview check below only acts on result codes
            // 5555 and 4444.
            mAuthorizeId = data.getStringExtra("authorizeId");
            String authorizeName = data.getStringExtra("authorizeName");
            tvAccredit.setText(authorizeName);
            tvAccredit.setSelected(true);
            tvAccredit.setTextSize(14);
            isCanIssueArtivle();
        }

        // The preview screen asked to save or publish. This runs the same cover, upload list and
        // size check as the issue button, then clears the draft and posts an event typed "save" or
        // "push".
        if (resultCode == SIGN_PREVIEWARTICLE_SAVE || resultCode == SIGN_PREVIEWARTICLE_PUSH) {
            isCanIssueArtivle();
            if (literatureCoverType == 0) {
                LocalMedia localMedia = (LocalMedia) mIssueImageAdapter.getData().get(0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mLiteratureCover = localMedia.getAndroidQToPath();
                } else {
                    mLiteratureCover = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath();
                }
                coverWidth = localMedia.getWidth();
                coverHeight = localMedia.getHeight();
            }
            List<PostFileInfo> postFileInfos = new ArrayList<>();
            List<Object> objectList = mIssueImageAdapter == null ? showImageList : mIssueImageAdapter.getData();
            for (Object object : objectList) {
                if (object instanceof LocalMedia) {
                    LocalMedia localMedia = (LocalMedia) object;
                    if (localMedia.getMimeType().contains("video")) {
                        PostFileInfo postFileInfo = new PostFileInfo();
                        postFileInfo.setFileUrl(mLiteratureCover);
                        postFileInfo.setWidth(localMedia.getWidth());
                        postFileInfo.setHeight(localMedia.getHeight());
                        postFileInfos.add(postFileInfo);
                        PostFileInfo postFileInfo1 = new PostFileInfo();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            postFileInfo1.setFileUrl(localMedia.getAndroidQToPath());
                        } else {
                            postFileInfo1.setFileUrl(localMedia.getPath());
                        }
                        postFileInfo1.setHeight(localMedia.getHeight());
                        postFileInfo1.setWidth(localMedia.getWidth());
                        postFileInfos.add(postFileInfo1);
                    }
                    if (localMedia.getMimeType().contains("image")) {
                        PostFileInfo postFileInfo = new PostFileInfo();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            postFileInfo.setFileUrl(localMedia.getAndroidQToPath());
                        } else {
                            postFileInfo.setFileUrl(TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath());
                        }
                        postFileInfo.setHeight(localMedia.getHeight());
                        postFileInfo.setWidth(localMedia.getWidth());
                        postFileInfos.add(postFileInfo);
                    }
                }
            }
            // Index 1 is the video file; a local file over 20 whole megabytes stops here without
            // posting anything.
            if (literatureCoverType == 1) {
                String path = postFileInfos.get(1).getFileUrl();
                if (!path.contains("http")) {
                    long size = new File(path).length() / 1024 / 1024;
                    if (size > 20) {
                        toastShort("视频太大不能上传");
                        return;
                    }
                }
            }
            SPtools.put(IssueArticleActivity.this, "articleBeanJson", "");

            if (resultCode == SIGN_PREVIEWARTICLE_SAVE) {
                EventBus.getDefault().post(new Intent().putExtra("type", "save").putExtra("literatureBaseBean", saveArticleBean()).putExtra("mediaList", (Serializable) postFileInfos));
            }
            if (resultCode == SIGN_PREVIEWARTICLE_PUSH) {
                EventBus.getDefault().post(new Intent().putExtra("type", "push").putExtra("literatureBaseBean", saveArticleBean()).putExtra("mediaList", (Serializable) postFileInfos));
            }
        }
    }

    /**
     * Replaces the grid with the given video, shown through an adapter that also receives the
     * current cover. The adapter is held in a local variable, so the mIssueImageAdapter field
     * keeps its previous value, and readers use showImageList while that field is null.
     */
    private void initRvVideo(List<LocalMedia> localMediaList) {
        showImageList.clear();
        showImageList.addAll(localMediaList);
        IssueImageAdapter mIssueImageAdapter = new IssueImageAdapter(R.layout.item_issue_image, showImageList, mLiteratureCover);
        // No drag helper is attached here, so the video cannot be reordered.
        GridLayoutManager layoutManager = new GridLayoutManager(IssueArticleActivity.this, 3);
        rvImage.setLayoutManager(layoutManager);
        rvImage.setAdapter(mIssueImageAdapter);
        mIssueImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the video plays it with the cover image; tapping a tile opens the picker for
            // up to nine items.
            if (adapter.getItem(position) instanceof LocalMedia) {
                LocalMedia localMedia = (LocalMedia) adapter.getItem(position);
                startActivity(new Intent(IssueArticleActivity.this, LookVideoActivity.class).putExtra("videoPath", localMedia.getPath()).putExtra("videoImagePath", mLiteratureCover));
            } else {
                CameraTools.openPictureSelector(this, PictureMimeType.ofAll(), 9);
            }

        });
        mIssueImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // Deleting swaps the video for an add tile.
                    showImageList.remove(position);
                    showImageList.add(new UserInfo());
                    mIssueImageAdapter.notifyDataSetChanged();
                    isCanIssueArtivle();
                    break;
            }
        });
        isCanIssueArtivle();
    }

    /**
     * Appends images to the grid and keeps one add tile at the end while there are fewer than nine
     * entries.
     */
    private void initRvImage(List<LocalMedia> localMediaList) {
        // Drops the last entry, which is expected to be the add tile, before appending. For
        // example, two images plus the tile (3 entries) lose the tile, take three new images to
        // reach 5, and get the tile back for 6.
        if (showImageList.size() > 0) {
            showImageList.remove(showImageList.size() - 1);
        }
        showImageList.addAll(localMediaList);
        if (showImageList.size() < 9) {
            showImageList.add(new UserInfo());
        }
        mIssueImageAdapter = new IssueImageAdapter(R.layout.item_issue_image, showImageList);
        GridLayoutManager layoutManager = new GridLayoutManager(IssueArticleActivity.this, 3);
        rvImage.setLayoutManager(layoutManager);
        rvImage.setAdapter(mIssueImageAdapter);
        // While the last entry is the add tile, nothing may be dropped onto the last position, so
        // the tile stays at the end. With nine images, every slot is a drop target.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mIssueImageAdapter) {
            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                if (showImageList.get(showImageList.size() - 1) instanceof LocalMedia) {
                    return super.canDropOver(recyclerView, current, target);
                }
                return target.getAdapterPosition() != recyclerView.getAdapter().getItemCount() - 1 && super.canDropOver(recyclerView, current, target);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvImage);

        // Only media items start a drag; returning false leaves the long click unconsumed.
        mIssueImageAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (adapter.getItem(position) instanceof LocalMedia) {
                itemTouchHelper.startDrag(rvImage.getChildViewHolder(view));
            }
            return false;
        });

        mIssueImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // After a removal, the add tile is appended if the list has none, as happens
                    // when deleting from a full grid of nine.
                    showImageList.remove(position);
                    boolean isContain = false;
                    for (Object obj : showImageList) {
                        if (obj instanceof UserInfo) {
                            isContain = true;
                            break;
                        }
                    }
                    if (!isContain) {
                        showImageList.add(new UserInfo());
                    }
                    mIssueImageAdapter.notifyDataSetChanged();
                    isCanIssueArtivle();
                    break;
            }
        });
        mIssueImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter.getItem(position) instanceof UserInfo) {
                // The number of remaining picks is nine minus the images shown. With four images
                // and the tile (size 5), the picker allows 5 more.
                CameraTools.openPictureSelector(this, PictureMimeType.ofAll(), 9 - (showImageList.size() - 1));
            }
            if (adapter.getItem(position) instanceof LocalMedia) {
                // Image paths are collected in grid order. Since the add tile sits last, the
                // tapped position matches the index in this list.
                List<LocalMedia> localMediaList1 = new ArrayList<>();
                for (Object object : mIssueImageAdapter.getData()) {
                    if (object instanceof LocalMedia) {
                        localMediaList1.add((LocalMedia) object);
                    }
                }
                List<String> stringList = new ArrayList<>();
                for (LocalMedia localMedia : localMediaList1) {
                    stringList.add(localMedia.getPath());
                }
                startActivity(new Intent(IssueArticleActivity.this, LookZoomImageActivity.class)
                        .putExtra("imageList", (Serializable) stringList).putExtra("position", position));
            }
        });
        isCanIssueArtivle();
    }

    /**
     * Presenter callback for an existing post. It dismisses the loading indicator started in
     * logicAfterInitView before the record fills the screen.
     */
    @Override
    public void onLiteratureZP(LiteratureZPInfo literatureZPInfo) {
        dismissLoad();
        openArticleBean(literatureZPInfo.getLiteratureBase());
    }

    @Override
    public void fail(String message) {
        dismissLoad();
        toastShort(message);
    }

    /**
     * Re-derives upload paths, cover, cover type and video duration from the grid. It then enables
     * preview and issue only if there is media, a non-empty mClassifyId and a non-empty
     * mAuthorizeId; mChooseClassifyId is not checked. The buttons are disabled first, so any early
     * return leaves them off.
     */
    private void isCanIssueArtivle() {
        tvPreview.setClickable(false);
        ivIssue.setClickable(false);
        tvPreview.setSelected(false);
        ivIssue.setSelected(false);
        mLocalMediaList = new ArrayList<>();
        // The previous cover is kept so that a video already on the server (path containing
        // "http") keeps its existing cover instead of getting a new thumbnail.
        String shownCover = mLiteratureCover;
        mLiteratureCover = "";
        List<Object> objectList = mIssueImageAdapter == null ? showImageList : mIssueImageAdapter.getData();
        for (Object object : objectList) {
            if (object instanceof LocalMedia) {
                LocalMedia localMedia = (LocalMedia) object;
                if (localMedia.getMimeType().contains("video")) {
                    // The cover type follows the last media item examined.
                    literatureCoverType = 1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mLocalMediaList.add(localMedia.getAndroidQToPath());
                    } else {
                        mLocalMediaList.add(localMedia.getPath());
                    }
                    if (!localMedia.getPath().contains("http")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // For a local video, a thumbnail frame is written to a file and that
                            // file's path becomes the cover.
                            mLiteratureCover = FileUtils.bitmap2File(this, VideoUtils.getVideoThumb(localMedia.getAndroidQToPath())).getPath();
                        } else {
                            mLiteratureCover = FileUtils.bitmap2File(this, VideoUtils.getVideoThumb(localMedia.getPath())).getPath();
                        }
                    } else {
                        mLiteratureCover = shownCover;
                    }
                    coverWidth = localMedia.getWidth();
                    coverHeight = localMedia.getHeight();
                    // The pattern has no hour field. For example, 75,000 ms gives "01:15", and a
                    // video of an hour or more loses the hours.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date date = new Date(localMedia.getDuration());
                    mVideoDuration = simpleDateFormat.format(date);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mLocalMediaList.add(localMedia.getAndroidQToPath());
                    } else {
                        mLocalMediaList.add(TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath());
                    }
                    literatureCoverType = 0;
                }
            }
        }
        // Image posts get the first path as the cover; for example, paths [a, b] give cover a.
        if (mLocalMediaList.size() > 0) {
            if (TextUtils.isEmpty(mLiteratureCover)) {
                mLiteratureCover = mLocalMediaList.get(0);
            }
        }
        if (mLocalMediaList.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(mClassifyId)) {
            return;
        }
        if (TextUtils.isEmpty(mAuthorizeId)) {
            return;
        }
        tvPreview.setClickable(true);
        ivIssue.setClickable(true);
        tvPreview.setSelected(true);
        ivIssue.setSelected(true);
    }

    /**
     * Decides whether leaving should offer to keep a draft. It returns true when the grid holds
     * media, or when either classification id or the authorization id is set. Like
     * isCanIssueArtivle, it rebuilds the path list, cover, cover type and duration as it goes.
     */
    private boolean isNeedSave() {
        mLocalMediaList = new ArrayList<>();
        // The cover is cleared here. For a video whose path contains "http" no thumbnail is made,
        // so the cover falls back to the first path below, which is the video's own.
        mLiteratureCover = "";
        List<Object> objectList = mIssueImageAdapter == null ? showImageList : mIssueImageAdapter.getData();
        for (Object object : objectList) {
            if (object instanceof LocalMedia) {
                LocalMedia localMedia = (LocalMedia) object;
                if (localMedia.getMimeType().contains("video")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mLocalMediaList.add(localMedia.getAndroidQToPath());
                    } else {
                        mLocalMediaList.add(localMedia.getPath());
                    }
                    literatureCoverType = 1;
                    if (!localMedia.getPath().contains("http")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            mLiteratureCover = FileUtils.bitmap2File(this, VideoUtils.getVideoThumb(localMedia.getAndroidQToPath())).getPath();
                        } else {
                            mLiteratureCover = FileUtils.bitmap2File(this, VideoUtils.getVideoThumb(localMedia.getPath())).getPath();
                        }
                    }
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                    Date date = new Date(localMedia.getDuration());
                    mVideoDuration = simpleDateFormat.format(date);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mLocalMediaList.add(localMedia.getAndroidQToPath());
                    } else {
                        mLocalMediaList.add(TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath());
                    }
                    literatureCoverType = 0;
                }
            }
        }
        // Any media is enough to answer true, and the cover fallback runs only in this case.
        if (mLocalMediaList.size() > 0) {
            if (TextUtils.isEmpty(mLiteratureCover)) {
                mLiteratureCover = mLocalMediaList.get(0);
            }
            return true;
        }
        if (!TextUtils.isEmpty(mClassifyId)) {
            return true;
        }
        if (!TextUtils.isEmpty(mAuthorizeId)) {
            return true;
        }
        if (!TextUtils.isEmpty(mChooseClassifyId)) {
            return true;
        }
        return false;
    }
}
