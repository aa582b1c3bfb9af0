/*
 * Wires LoginActivity to its layout for ButterKnife. The constructor looks up each required view
 * by resource id under a root view and stores nineteen of them into the activity's fields with a
 * type check. It routes clicks from eighteen views to the activity's single onViewClicked(View).
 * Each clickable view is also kept in a private field of this binder, so unbind can later detach
 * its listener. Lookups run in a fixed order and stop at the first id that is missing or has the
 * wrong type, because ButterKnife throws there. After unbind, the activity's bound fields are null
 * and no listener still refers back to the activity.
 */
package com.obvolia.ifigure.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvolia.ifigure.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null, and that null value is what makes a
     * second unbind call fail.
     */
    private LoginActivity target;

    /**
     * Each ...View field holds a clickable view only so unbind can remove its listener.
     * ivWeixinView through tvAgreementView have no matching activity field, so these fields are
     * the binder's only reference to those views.
     */
    private View tvTopLoginView;
    private View tvTopRegisterView;
    private View tvCodeView;
    private View tvCodeRegisterView;
    private View ivPwLookView;
    private View ivClearLoginView;
    private View ivClearRegisterView;
    private View ivLoginPwLookView;
    private View tvPwLoginView;
    private View ivWeixinView;
    private View ivQqView;
    private View ivWeiboView;
    private View tvPrivateView;
    private View tvLoginView;
    private View tvForgetPwView;
    private View ivBackView;
    private View tvRegisterView;
    private View tvAgreementView;

    /**
     * Binds against the window's decor view, so every id is searched across the whole window
     * content. The layout must already be set on the window, or the first lookup throws.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup passes a description string that ButterKnife puts into its exception message if
     * the id is absent or the view is another class. The message then names the field or method
     * that needed the view.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Clickable fields use findRequiredView and then castView in two steps. The raw View is
        // needed for the typed field, for the listener and for the stored reference.
        view = Utils.findRequiredView(source, R.id.tv_top_login, "field 'tvTopLogin' and method 'onViewClicked'");
        target.tvTopLogin = Utils.castView(view, R.id.tv_top_login, "field 'tvTopLogin'", TextView.class);
        tvTopLoginView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession. Every handler
        // forwards the clicked view, so onViewClicked must tell its sources apart by id; for
        // example, a tap on tv_code reaches it with v.getId() equal to R.id.tv_code.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each clickable view gets its own listener instance, but all of them call the same
        // activity method.
        view = Utils.findRequiredView(source, R.id.tv_top_register, "field 'tvTopRegister' and method 'onViewClicked'");
        target.tvTopRegister = Utils.castView(view, R.id.tv_top_register, "field 'tvTopRegister'", TextView.class);
        tvTopRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Input and container fields that have no click handler use the single-step typed lookup.
        // The binder keeps no extra reference to them, since unbind only has to null the activity
        // field.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        target.etPhoneRegister = Utils.findRequiredViewAsType(source, R.id.et_phone_register, "field 'etPhoneRegister'", EditText.class);
        target.etCodeRegister = Utils.findRequiredViewAsType(source, R.id.et_code_register, "field 'etCodeRegister'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code_register, "field 'tvCodeRegister' and method 'onViewClicked'");
        target.tvCodeRegister = Utils.castView(view, R.id.tv_code_register, "field 'tvCodeRegister'", TextView.class);
        tvCodeRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPwRegister = Utils.findRequiredViewAsType(source, R.id.et_pw_register, "field 'etPwRegister'", EditText.class);
        // ivPwLook fills two roles with one View object: it is an ImageView field on the activity
        // and also a click source kept in ivPwLookView.
        view = Utils.findRequiredView(source, R.id.iv_pw_look, "field 'ivPwLook' and method 'onViewClicked'");
        target.ivPwLook = Utils.castView(view, R.id.iv_pw_look, "field 'ivPwLook'", ImageView.class);
        ivPwLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_login, "field 'ivClearLogin' and method 'onViewClicked'");
        target.ivClearLogin = Utils.castView(view, R.id.iv_clear_login, "field 'ivClearLogin'", ImageView.class);
        ivClearLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_register, "field 'ivClearRegister' and method 'onViewClicked'");
        target.ivClearRegister = Utils.castView(view, R.id.iv_clear_register, "field 'ivClearRegister'", ImageView.class);
        ivClearRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llLoginCode = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
        target.etPwLogin = Utils.findRequiredViewAsType(source, R.id.et_pw_login, "field 'etPwLogin'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_login_pw_look, "field 'ivLoginPwLook' and method 'onViewClicked'");
        target.ivLoginPwLook = Utils.castView(view, R.id.iv_login_pw_look, "field 'ivLoginPwLook'", ImageView.class);
        ivLoginPwLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llLoginPw = Utils.findRequiredViewAsType(source, R.id.ll_login_pw, "field 'llLoginPw'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_pw_login, "field 'tvPwLogin' and method 'onViewClicked'");
        target.tvPwLogin = Utils.castView(view, R.id.tv_pw_login, "field 'tvPwLogin'", TextView.class);
        tvPwLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, the views are bound for clicks only. The description names just the
        // method, and no activity field is set.
        view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onViewClicked'");
        ivWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
        ivQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weibo, "method 'onViewClicked'");
        ivWeiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private, "method 'onViewClicked'");
        tvPrivateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pw, "method 'onViewClicked'");
        tvForgetPwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears state in a fixed order. It detaches the target first so a repeated call is rejected,
     * then nulls the activity's fields, then removes each listener.
     */
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind twice throws IllegalStateException on the second call rather than
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else this.target = null;
        // Nulling the activity's fields lets the view tree be released even if the activity object
        // lives on. Any code that reads these fields after unbind sees null.
        target.tvTopLogin = null;
        target.tvTopRegister = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.llLogin = null;
        target.etPhoneRegister = null;
        target.etCodeRegister = null;
        target.tvCodeRegister = null;
        target.etPwRegister = null;
        target.ivPwLook = null;
        target.llRegister = null;
        target.ivClearLogin = null;
        target.ivClearRegister = null;
        target.llLoginCode = null;
        target.etPwLogin = null;
        target.ivLoginPwLook = null;
        target.llLoginPw = null;
        target.tvPwLogin = null;
        // Removing each listener breaks the reference from the view back to the activity, which
        // the anonymous listener holds. The view field is then dropped, so the binder keeps no
        // views either.
        this.tvTopLoginView.setOnClickListener(null);
        this.tvTopLoginView = null;
        this.tvTopRegisterView.setOnClickListener(null);
        this.tvTopRegisterView = null;
        this.tvCodeView.setOnClickListener(null);
        this.tvCodeView = null;
        this.tvCodeRegisterView.setOnClickListener(null);
        this.tvCodeRegisterView = null;
        this.ivPwLookView.setOnClickListener(null);
        this.ivPwLookView = null;
        this.ivClearLoginView.setOnClickListener(null);
        this.ivClearLoginView = null;
        this.ivClearRegisterView.setOnClickListener(null);
        this.ivClearRegisterView = null;
        this.ivLoginPwLookView.setOnClickListener(null);
        this.ivLoginPwLookView = null;
        this.tvPwLoginView.setOnClickListener(null);
        this.tvPwLoginView = null;
        this.ivWeixinView.setOnClickListener(null);
        this.ivWeixinView = null;
        this.ivQqView.setOnClickListener(null);
        this.ivQqView = null;
        this.ivWeiboView.setOnClickListener(null);
        this.ivWeiboView = null;
        this.tvPrivateView.setOnClickListener(null);
        this.tvPrivateView = null;
        this.tvLoginView.setOnClickListener(null);
        this.tvLoginView = null;
        this.tvForgetPwView.setOnClickListener(null);
        this.tvForgetPwView = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvRegisterView.setOnClickListener(null);
        this.tvRegisterView = null;
        this.tvAgreementView.setOnClickListener(null);
        this.tvAgreementView = null;
    }
}
