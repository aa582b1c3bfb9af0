package com.solvanex.zorelib.mvp.view;

/** A screen that uploads files and shows their progress. */
public interface BaseUploadUI extends BaseUI {
    void onRequestProgress(long done, long total);
}
