/*
 * Same template for fragments. Each time the view is created, onCreateView runs
 * logicBeforInitView, takes the root view from setView, binds it with ButterKnife, then runs
 * logicAfterInitView and initData. Helpers check getActivity() because a detached fragment has no
 * context. The loading dialog is built from the activity attached at its first use and then kept.
 */
package com.solvanex.zorelib.mvp.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the pages: logicBeforInitView, the view of setView with ButterKnife's binding,
 * logicAfterInitView, then initData.
 */
public abstract class BaseFragment extends Fragment {
    private AlertDialog loadingDialog;

    protected abstract View setView();

    protected abstract void logicBeforInitView();

    protected abstract void logicAfterInitView();

    protected void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logicBeforInitView();
        // setView must return the inflated root itself; the inflater and container are not passed
        // on, and binding looks up fields inside this view.
        View view = setView();
        ButterKnife.bind(this, view);
        logicAfterInitView();
        initData();
        return view;
    }

    public void toastShort(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void loading() {
        // With no attached activity there is no context for a dialog, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(getActivity()).setView(new ProgressBar(getActivity())).setCancelable(false).create();
        }
        loadingDialog.show();
    }

    public void dismissLoad() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters in onDestroy rather than onDestroyView, so registration lasts while the
        // fragment exists even between views; the guard in registerEventBus prevents double
        // registration.
        dismissLoad();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
