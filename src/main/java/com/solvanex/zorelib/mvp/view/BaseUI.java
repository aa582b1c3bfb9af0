package com.solvanex.zorelib.mvp.view;

/** What every screen of a presenter offers: showing a failure. */
public interface BaseUI {
    void fail(String msg);
}
