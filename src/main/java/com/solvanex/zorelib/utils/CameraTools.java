package com.solvanex.zorelib.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

/**
 * Opens PictureSelector's gallery; the picks come back to the Activity's onActivityResult with
 * request code PictureConfig.CHOOSE_REQUEST (188).
 */
public class CameraTools {

    /**
     * @param mimeType PictureMimeType.ofAll(), ofImage() or ofVideo()
     * @param maxCount the most items that may be picked
     */
    public static void openPictureSelector(Activity activity, int mimeType, int maxCount) {
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .imageEngine(new GlideImageEngine())
                .maxSelectNum(maxCount)
                // callers read LocalMedia.getAndroidQToPath() on Android 10+
                .isAndroidQTransform(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
