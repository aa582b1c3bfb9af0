/*
 * Displays one web page in a WebView, with JavaScript enabled; the address and the header title
 * come from intent extras, and the back icon closes the screen.
 */
package com.obvolia.ifigure.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;

/**
 * 网页：标题取 extra "title"，地址取 extra "url"
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // WebView has JavaScript off by default, so pages that depend on scripts would not run
        // without this.
        webView.getSettings().setJavaScriptEnabled(true);
        // 页内跳转留在本页
        webView.setWebViewClient(new WebViewClient());
        // Loaded only after the client is set, so links followed during this first load also stay
        // inside the WebView.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
