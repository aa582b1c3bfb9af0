/*
 * Downloads a URL to a file on an OkHttp background thread, streaming it in 8 KB chunks and
 * posting every listener call to the main looper of the given context. A request ends in exactly
 * one onDownloadSuccess or onDownloadFailed, with onDownloading posted only when the whole-percent
 * value changes.
 */
package com.obvolia.ifigure.common.util;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载（OkHttp），进度 0-100。回调都在主线程。
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url      下载地址
     * @param destDir  保存目录
     * @param fileName 文件名
     */
    public void download(Context context, String url, String destDir, String fileName, OnDownloadListener listener) {
        // Built per call from the context's main looper, so callbacks reach the UI thread
        // whichever thread OkHttp uses.
        Handler mainHandler = new Handler(context.getMainLooper());
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // An HTTP error status or a missing body counts as failure; the response is closed
                // here because the try block that would close it is never reached.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    mainHandler.post(listener::onDownloadFailed);
                    return;
                }
                File dir = new File(destDir);
                // If directory creation fails, opening the FileOutputStream throws and the catch
                // block reports failure.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                // contentLength is -1 when the server sends no length; then no progress is posted,
                // only the final result.
                long total = body.contentLength();
                byte[] buf = new byte[8192];
                try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    long sum = 0;
                    int lastProgress = -1;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Example: total 20000 and sum 8192 give 819200 / 20000 = 40; the long
                            // arithmetic avoids int overflow on large files.
                            int progress = (int) (sum * 100 / total);
                            // Posting only on change caps progress posts at 101 however many
                            // chunks arrive.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                mainHandler.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    // The streams are already closed at this point, so the partial file can be
                    // removed before failure is reported.
                    file.delete();
                    mainHandler.post(listener::onDownloadFailed);
                    return;
                } finally {
                    // Runs on both the success and failure paths, including after the return in
                    // the catch block.
                    response.close();
                }
                mainHandler.post(listener::onDownloadSuccess);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
