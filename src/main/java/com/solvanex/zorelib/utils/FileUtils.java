package com.solvanex.zorelib.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Writes the bitmap as a JPEG into a new file in the app's cache directory.
     */
    public static File bitmap2File(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "IMG_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
        return file;
    }
}
