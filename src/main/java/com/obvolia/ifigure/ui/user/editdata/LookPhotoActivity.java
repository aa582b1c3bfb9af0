/*
 * Shows the current avatar full screen and lets the user replace it from the camera, the gallery
 * or a set of system avatars, or save it to the phone's photo gallery. The photo URL arrives as
 * the photoPath extra. Any replacement is resolved to a local file path in onActivityResult and
 * kept in mHeadPhotoPath, which also drives the preview. Leaving through the back icon hands that
 * path back under result code SIGN, but only when a replacement was chosen.
 */
package com.obvolia.ifigure.ui.user.editdata;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.FileUtils;
import com.solvanex.zorelib.utils.GlideImageEngine;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.lljjcoder.utils.utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.common.util.Utils;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * @description: 头像查看页面，头像修改，保存头像到相册
 */
public class LookPhotoActivity extends BaseActivity {

    /**
     * EditUserDataActivity uses this value as its request code, and it is also the result code set
     * on return.
     */
    public final static int SIGN = 1333;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;


    /**
     * Local path of the replacement avatar. It stays null until one of the pickers returns, and
     * while it is null the save option does nothing and no result is returned.
     */
    private String mHeadPhotoPath;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.black);
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("查看头像");
        String photoPath = getIntent().getStringExtra("photoPath");
        // The preview starts on the URL passed in; a later pick overwrites it in onActivityResult.
        Glide.with(this).load(photoPath).placeholder(Utils.getDefaultColor()).into(ivImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_photo;
    }

    @OnClick({R.id.iv_back, R.id.iv_right_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Without a pick no result is set, so the caller receives no data and skips its
                // upload.
                if (!TextUtils.isEmpty(mHeadPhotoPath)) {
                    setResult(SIGN, new Intent().putExtra("path", mHeadPhotoPath));
                }
                finish();
                break;
            case R.id.iv_right_more:
                showPhotoSelectorPopwindow();
                break;
        }
    }


    //更换头像
    public void showPhotoSelectorPopwindow() {
        View contentView = LayoutInflater.from(LookPhotoActivity.this).inflate(R.layout.image_popupwindow, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sets the page's background alpha to 0.2 while the popup is open; the dismiss listener
        // below restores it to 1.
        utils.setBackgroundAlpha(this, 0.2f);//设置屏幕透明度
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 设置PopupWindow弹出窗体的背景
        popupWindow.setFocusable(true);// 获取焦点
        popupWindow.showAtLocation(ivImage, Gravity.BOTTOM, 0, 0);//设置popupWindow显示位置
        popupWindow.setOnDismissListener(() -> utils.setBackgroundAlpha(LookPhotoActivity.this, 1f));
        // Camera and gallery both request a single image, cropped to 1:1 and compressed, and
        // report back under PictureConfig.CHOOSE_REQUEST.
        contentView.findViewById(R.id.tv_camera).setOnClickListener(v -> {
            //调相机
            PictureSelector.create(LookPhotoActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(new GlideImageEngine())
                    .previewImage(true)
                    .compress(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .minimumCompressSize(100)
                    .enableCrop(true)// 是否裁剪
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.tv_picture).setOnClickListener(v -> {
            //选择相册
            PictureSelector.create(LookPhotoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(new GlideImageEngine())
                    .isCamera(false)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .previewEggs(true)
                    .compress(true)
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .enableCrop(true)// 是否裁剪
                    .minimumCompressSize(100)
                    .showCropFrame(true)
                    .showCropGrid(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
            popupWindow.dismiss();
        });
        // A system avatar comes back under request code 10016 as an int resource id.
        contentView.findViewById(R.id.tv_system).setOnClickListener(v -> {
            //选择系统头像
            startActivityForResult(new Intent(this, SystemPhotoActivity.class), 10016);
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.tv_save).setOnClickListener(v -> {
            //保存图片
            try {
                // Saving needs a newly picked local file; before a pick, this button only closes
                // the popup.
                if (!TextUtils.isEmpty(mHeadPhotoPath)) {
                    // Copies the file into the media store with the current millisecond time as
                    // its title. A missing file is only logged, and no toast appears.
                    MediaStore.Images.Media.insertImage(getContentResolver(), mHeadPhotoPath, String.valueOf(System.currentTimeMillis()) , "description");
                    toastShort("成功保存到相册");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Reached after both the saved case and the missing-file case, so the popup closes
            // either way.
            popupWindow.dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns a result code other than RESULT_OK and is ignored here.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
            //选择图片的本地路径
            if (selectList.size() > 0) {
                // Single-selection mode was requested, so only the first entry is used.
                LocalMedia localMedia = selectList.get(0);
                // For a photo that was cropped but not compressed, this test fails and the path
                // comes from getCutPath().
                if (localMedia.isCompressed()) {
                    mHeadPhotoPath = selectList.get(0).getCompressPath();
                } else if (localMedia.isCut()) {
                    mHeadPhotoPath = selectList.get(0).getCutPath();
                } else {
                    mHeadPhotoPath = selectList.get(0).getPath();
                }
                // On Android Q and above this path replaces the original path when the photo was
                // neither cropped nor compressed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !localMedia.isCompressed() && !localMedia.isCut()
                        && !TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                    mHeadPhotoPath = selectList.get(0).getAndroidQToPath();
                }
                // Previews the local file so the user sees the choice before leaving through the
                // back icon.
                Glide.with(this).load(mHeadPhotoPath).placeholder(Utils.getDefaultColor()).into(ivImage);
            }
        }else if (requestCode == 10016&&data!=null){
            //系统头像
            int photoId = data.getIntExtra("path", 0);
            // The int is decoded as a drawable resource into a bitmap and written to a file, so
            // the same path-based return and save flow applies.
            mHeadPhotoPath = FileUtils.bitmap2File(this,BitmapFactory.decodeResource(getResources(), photoId)).getPath();
            Glide.with(this).load(mHeadPhotoPath).placeholder(Utils.getDefaultColor()).into(ivImage);
        }
    }


}
