/*
 * Template for screens. onCreate fixes the order of the subclass hooks, and the class adds toasts,
 * one lazily built loading dialog, and EventBus registration that onDestroy undoes. loading and
 * dismissLoad share that single dialog, so repeated loading calls show it once and one dismissLoad
 * hides it.
 */
package com.solvanex.zorelib.mvp.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the screens: logicBeforeInitView, the layout of getLayoutId (none for 0), ButterKnife's
 * binding, logicAfterInitView, then initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private AlertDialog loadingDialog;

    public abstract int getLayoutId();

    protected abstract void logicBeforeInitView();

    protected abstract void logicAfterInitView();

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logicBeforeInitView();
        // A layout id of 0 skips setContentView; binding and the later hooks still run.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Runs after the layout is set so bindings find their views, which lets logicAfterInitView
        // use bound fields.
        ButterKnife.bind(this);
        logicAfterInitView();
        initData();
    }

    public void toastShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void loading() {
        if (loadingDialog == null) {
            // Not cancelable, so back presses and outside taps cannot close it; only dismissLoad
            // does.
            loadingDialog = new AlertDialog.Builder(this).setView(new ProgressBar(this)).setCancelable(false).create();
        }
        // Skipped once the activity is finishing, since its window is going away.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoad() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void registerEventBus() {
        // The guard makes repeated calls harmless; EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        // Dismissed before teardown so the dialog's window does not outlive the activity.
        dismissLoad();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
