/*
 * Fetches an image URL on a new background thread with OkHttp, writes its bytes into a new
 * MediaStore image row, and toasts the outcome on the main thread. The application context is
 * captured so the thread does not hold the caller's activity. An exception, a failed HTTP status,
 * a missing body or a refused insert all end in the failure toast.
 */
package com.solvanex.zorelib.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an image into a new row of the phone's album and toasts the outcome.
 */
public class DonwloadSaveImg {

    public static void donwloadImg(Context context, String url) {
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            boolean saved = false;
            try {
                Request request = new Request.Builder().url(url).build();
                // try-with-resources closes the response, and with it the body, on every path.
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        ContentValues values = new ContentValues();
                        // The name is built from the current time in ms, and the type is set to
                        // JPEG whatever the server sent.
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        Uri uri = appContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        if (uri != null) {
                            try (OutputStream out = appContext.getContentResolver().openOutputStream(uri)) {
                                // bytes() reads the whole body into memory before it is written.
                                out.write(response.body().bytes());
                            }
                            // Set only after the output stream has closed without an exception.
                            saved = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String msg = saved ? "图片已保存到相册" : "图片保存失败";
            // Toasts need a thread with a looper, so the message is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
