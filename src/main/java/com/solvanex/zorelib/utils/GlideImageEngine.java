/*
 * Supplies PictureSelector's image loading through Glide. It offers a plain load, a preview load
 * that reports loading state, and fixed-size cropped thumbnails for folders and the grid. Each
 * call starts its own Glide request through Glide.with on the given context.
 */
package com.solvanex.zorelib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading done with Glide.
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // No asBitmap here, so Glide picks the resource type itself.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview of one picture: a long picture goes into longImageView when the previewer made that
     * one visible, any other into imageView.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap yields one Bitmap in setResource, which can then go into either target view.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // callback may be null, and each use checks it.
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                // A null result is ignored and the loading indicator stays shown.
                if (resource == null) {
                    return;
                }
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Which view is used depends only on longImageView being visible, as set by the
                // previewer.
                if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded at 180x180 px and cropped to fill that square.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells use 200x200 px, cropped the same way.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
