package com.solvanex.zorelib.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an image into a file, adds it to the phone's album and toasts the outcome.
 */
public class DonwloadSaveImg {

    public static void donwloadImg(Context context, String url) {
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            boolean saved = false;
            try {
                Request request = new Request.Builder().url(url).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        if (dir == null) {
                            dir = appContext.getFilesDir();
                        }
                        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                        try (OutputStream out = new FileOutputStream(file)) {
                            out.write(response.body().bytes());
                        }
                        saved = MediaStore.Images.Media.insertImage(appContext.getContentResolver(),
                                file.getPath(), file.getName(), null) != null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String msg = saved ? "图片已保存到相册" : "图片保存失败";
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
