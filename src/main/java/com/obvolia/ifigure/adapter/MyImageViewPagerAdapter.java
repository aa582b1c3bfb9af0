/*
 * Pages through image URLs or paths as zoomable PhotoViews. Each page loads its image as a bitmap
 * with Glide; when a user name is given, the page's name label is drawn to a bitmap and stamped at
 * the image's bottom-left before display. A tap finishes the host Activity. A long press offers
 * saving to the gallery only when download is opened, allowed and the source is remote.
 */
package com.obvolia.ifigure.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvanex.zorelib.utils.DensityTools;
import com.solvanex.zorelib.utils.DonwloadSaveImg;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.luck.picture.lib.photoview.PhotoView;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class MyImageViewPagerAdapter extends PagerAdapter {
    private List<String> imgList;
    private Context context;
    /**
     * isLoadOpen is checked first on long press and isLoad second; either being false shows its
     * own toast and no dialog.
     */
    private boolean isLoad;
    private boolean isLoadOpen;
    private String userName;

    /**
     * Chooses between the two tag icons placed beside the user name.
     */
    private boolean tag;


    public MyImageViewPagerAdapter(Context context, List<String> imgList, boolean isLoad, boolean isLoadOpen, String userName, boolean tag) {
        this.imgList = imgList;
        this.context = context;
        this.isLoad = isLoad;
        this.isLoadOpen = isLoadOpen;
        this.userName = userName;
        this.tag = tag;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Each page is inflated fresh and added to the container. The view itself is the page key,
        // matching the identity check in isViewFromObject and the removal in destroyItem.
        View photoView = View.inflate(context, R.layout.zoom_image_item, null);
        final PhotoView photoView2 = (PhotoView) photoView.findViewById(R.id.iv_image);

        ImageView ivTag = photoView.findViewById(R.id.iv_tag);
        TextView tvName = photoView.findViewById(R.id.tv_name);
        RelativeLayout rl_label = photoView.findViewById(R.id.rl_label);

        // A null or empty userName hides the label, and the image is then shown without a
        // watermark.
        if (TextUtils.isEmpty(userName)) {
            rl_label.setVisibility(View.GONE);
        } else {
            rl_label.setVisibility(View.VISIBLE);
            tvName.setText(userName);
            ivTag.setImageResource(tag ? R.mipmap.c_tag : R.mipmap.a_tag);
        }

        Glide.with(context)
                .asBitmap()
                .load(imgList.get(position))
                .placeholder(Utils.getDefaultColor())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (photoView2 != null) {
                            if (TextUtils.isEmpty(userName)) {
                                photoView2.setImageBitmap(resource);
                            } else {
                                // The capture is posted so the label has been laid out; a
                                // zero-sized view would make Bitmap.createBitmap throw.
                                rl_label.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Bitmap labelBitmap = getViewBitmap(rl_label);
                                        Bitmap bitmap = createWaterMaskLeftBottom(context, resource, labelBitmap, 0, 0);
                                        photoView2.setImageBitmap(bitmap);
                                    }
                                });
                            }
                        }
                    }
                });

        // 图片的点击事件以及长按事件
        photoView2.setOnClickListener(new View.OnClickListener() {
            // Finishing the host requires context to be an Activity.
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });

        photoView2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isLoadOpen) {
                    ToastUtils.showShortToast(context, "作者未开放打赏下载");
                    return false;
                }
                if (!isLoad) {
                    ToastUtils.showShortToast(context, "打赏后可以下载");
                    return false;
                }

                //本地无法提供下载
                if (imgList.get(position).contains("http")) {
                    // This is reached only for sources containing http; a local path passes both
                    // gates yet opens no dialog.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.out_login_layout, null);
                    final AlertDialog dialog = builder.setView(dialogView).show();
                    TextView tv_describe = dialogView.findViewById(R.id.tv_describe);
                    tv_describe.setText("是否保存图片到相册");
                    dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> {
                        dialog.dismiss();
                    });
                    // Confirm downloads the original URL for this page and closes the dialog;
                    // cancel only closes it.
                    dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v1 -> {
                        Log.e("donwloadImg", "图片原图地址；" + imgList.get(position));
                        DonwloadSaveImg.donwloadImg(context, imgList.get(position));
                        dialog.dismiss();
                    });
                }
                return false;
            }
        });

        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Draws the view into a transparent ARGB_8888 bitmap of its current laid-out size, so it must
     * run after layout.
     */
    public Bitmap getViewBitmap(RelativeLayout addViewContent) {
        int height = addViewContent.getHeight(); //获取xml中layout的高
        Bitmap bitmap = Bitmap.createBitmap(addViewContent.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#00000000"));
        addViewContent.draw(canvas);
        return bitmap;
    }

    /**
     * A watermark wider than half the source is halved; otherwise it is scaled to a third of the
     * source width. For a 900 px source, a 300 px label gives 900/3/300 = 1 and a 600 px label
     * gives 0.5, so both end 300 px wide. The vertical offset puts its bottom edge paddingBottom
     * dp above the source's bottom.
     */
    public Bitmap createWaterMaskLeftBottom(Context context, Bitmap src, Bitmap watermark, int paddingLeft, int paddingBottom) {
        Bitmap watermarkbitmap;
        int w = src.getWidth();
        if (Math.abs(w - watermark.getWidth()) < watermark.getWidth()) {
            watermarkbitmap = scaleBitmap(watermark, 0.5f);
        } else {
            watermarkbitmap = scaleBitmap(watermark, w / 3.0f / watermark.getWidth());
        }
        return createWaterMaskBitmap(src, watermarkbitmap, DensityTools.dp2px(context, paddingLeft), src.getHeight() - watermarkbitmap.getHeight() - DensityTools.dp2px(context, paddingBottom));
    }

    /**
     * Returns a new bitmap the size of src, with src drawn at the origin and the watermark at the
     * given offset; a null src yields null.
     */
    private Bitmap createWaterMaskBitmap(Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        if (src == null) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newb);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(watermark, paddingLeft, paddingTop, null);
        canvas.save();
        canvas.restore();
        return newb;
    }

    /**
     * Scales uniformly by ratio and recycles origin unless the result is the same object, so
     * callers must not use origin afterwards.
     */
    private Bitmap scaleBitmap(Bitmap origin, float ratio) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(ratio, ratio);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        // createBitmap can return origin itself when nothing changes, as with ratio 1 on an
        // immutable bitmap; recycling it then would destroy the result.
        if (newBM.equals(origin)) {
            return newBM;
        }
        origin.recycle();
        return newBM;
    }
}
