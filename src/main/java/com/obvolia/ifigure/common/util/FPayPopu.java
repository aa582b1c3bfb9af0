/*
 * Runs a two-step F币 top-up in bottom popups: the first popup picks an amount from five presets or
 * a typed value, and the second picks Alipay, WeChat or balance payment and asks FPayPopuPresenter
 * to create the order. The presenter answers through the FPayPopuView callbacks, which hide the
 * loading dialog and then launch the Alipay or WeChat client, or finish at once for balance
 * payment. Alipay results come back through mHandler, and WeChat success arrives as an EventBus
 * WeiXinPayInfo event. Every success path posts PaySuccessBean and closes both popups. The
 * instance registers with EventBus in the constructor and unregisters when the first popup is
 * dismissed.
 */
package com.obvolia.ifigure.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.solvanex.zorelib.utils.DensityTools;
import com.solvanex.zorelib.utils.PriceUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.utils.utils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.PaySuccessBean;
import com.obvolia.ifigure.bean.WeiXinPayInfo;
import com.obvolia.ifigure.presenter.FPayPopuPresenter;
import com.obvolia.ifigure.view.FPayPopuView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 帮助F币充值，支付
 */

public class FPayPopu implements FPayPopuView {
    private PopupWindow mPayPopu, mPayTypePopu;
    /**
     * Amount in ¥ to pay, truncated to int for the F币 count; 0 means nothing to pay, and both pay
     * buttons ignore taps at that value.
     */
    private double mPayNum = 1;
    /**
     * Set just before initToPayIv clears et_f for a preset, so the empty-text callback this
     * triggers keeps the preset amount instead of resetting it to 0.
     */
    private boolean isEmpty;
    private EditText et_f;
    private ImageView iv_1f, iv_6f, iv_10f, iv_20f, iv_30f;
    private TextView tvPayNum;
    /**
     * Parsed from the constructor argument; balance payment is offered only when mPayNum does not
     * exceed it.
     */
    private double totalPrice;
    private Context mContext;
    private final FPayPopuPresenter presenter;
    private AlertDialog loadDialog;
    /**
     * Created in showPayTypePopu, and onWxPay and isWeChatAppInstalled rely on that popup having
     * been opened first.
     */
    private IWXAPI msgApi;
    /**
     * Built with the no-argument Handler, so it is bound to the looper of the thread that
     * constructs this object; it carries the Alipay result map back from the worker thread in
     * onAliPay.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
            String resultStatus = authResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.showShortToast(mContext, "充值成功");
                onPaySuccess();
            } else {
                ToastUtils.showShortToast(mContext, "充值失败");
            }
        }
    };

    public FPayPopu(Context context, String totalPrice) {
        this.mContext = context;
        // Throws NumberFormatException unless the string is numeric, such as "12.50".
        this.totalPrice = Double.parseDouble(totalPrice);
        presenter = new FPayPopuPresenter(this);
        // Registered before the popup appears so the WeChat success event can reach
        // onMessageEvent; the dismiss listener below unregisters it.
        EventBus.getDefault().register(this);
        showToPayPopu();
    }

    private void showToPayPopu() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pay_popu_layout, null);
        mPayPopu = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the host window while the popup is open, and onDismiss restores full alpha.
        utils.setBackgroundAlpha(mContext, 0.2f);
        // A background drawable together with focusable lets the popup close on outside touches
        // and on the back key.
        mPayPopu.setBackgroundDrawable(new BitmapDrawable());
        mPayPopu.setFocusable(true);
        mPayPopu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the mode set on the line above, so the resize mode is the one in
        // effect.
        mPayPopu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPayPopu.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPayPopu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().unregister(FPayPopu.this);
                utils.setBackgroundAlpha(mContext, 1f);
            }
        });

        et_f = view.findViewById(R.id.et_f);
        et_f.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing example: entering 15 sets mPayNum to 15, and initToPayIv(null) unselects
                // all presets and shows 15 on the button.
                if (!TextUtils.isEmpty(et_f.getText().toString())) {
                    isEmpty = false;
                    mPayNum = Double.parseDouble(et_f.getText().toString());
                    initToPayIv(null);
                } else if (!isEmpty) {
                    mPayNum = 0;
                    tvPayNum.setText("充值（¥" + PriceUtils.get2Num(mPayNum) + "）");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvPayNum = view.findViewById(R.id.tv_pay_num);
        // Overwritten at once by initToPayIv below, which formats the amount through PriceUtils.
        tvPayNum.setText("充值（¥" + mPayNum + "）");

        iv_1f = view.findViewById(R.id.iv_1f);
        iv_6f = view.findViewById(R.id.iv_6f);
        iv_10f = view.findViewById(R.id.iv_10f);
        iv_20f = view.findViewById(R.id.iv_20f);
        iv_30f = view.findViewById(R.id.iv_30f);
        mPayNum = 1;
        initToPayIv(iv_1f);
        iv_1f.setOnClickListener((v) -> {
            mPayNum = 1;
            initToPayIv(iv_1f);
        });
        iv_6f.setOnClickListener((v) -> {
            mPayNum = 6;
            initToPayIv(iv_6f);
        });
        iv_10f.setOnClickListener((v) -> {
            mPayNum = 10;
            initToPayIv(iv_10f);
        });
        iv_20f.setOnClickListener((v) -> {
            mPayNum = 20;
            initToPayIv(iv_20f);
        });
        iv_30f.setOnClickListener((v) -> {
            mPayNum = 30;
            initToPayIv(iv_30f);
        });
        tvPayNum.setOnClickListener((v) -> {
            // Stops a cleared field, where the amount is 0, from opening the payment step.
            if(mPayNum <= 0){
                return;
            }
            showPayTypePopu();
            // Hides the keyboard so it does not cover the payment-type popup just opened.
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        // Dismissing here also runs the listener that unregisters from EventBus.
        view.findViewById(R.id.iv_close).setOnClickListener((v) -> mPayPopu.dismiss());
    }

    /**
     * 初始设置选择充值面额
     *
     * @param view
     */
    private void initToPayIv(View view) {
        iv_1f.setSelected(false);
        iv_6f.setSelected(false);
        iv_10f.setSelected(false);
        iv_20f.setSelected(false);
        iv_30f.setSelected(false);
        // For a preset, the flag is set first because setText("") triggers onTextChanged at once;
        // passing null only clears the highlights and refreshes the button label.
        if (view != null) {
            isEmpty = true;
            et_f.setText("");
            view.setSelected(true);
        }
        tvPayNum.setText("充值（¥" + PriceUtils.get2Num(mPayNum) + "）");
    }

    /**
     * 显示支付方式
     */
    private void showPayTypePopu() {
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        View view = LayoutInflater.from(mContext).inflate(R.layout.pay_type_popu_layout, null);
        mPayTypePopu = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPayTypePopu.setBackgroundDrawable(new BitmapDrawable());
        mPayTypePopu.setFocusable(true);
        mPayTypePopu.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView tv_top_money = view.findViewById(R.id.tv_top_money);
        TextView tv_f_money = view.findViewById(R.id.tv_f_money);
        final TextView tv_money = view.findViewById(R.id.tv_money);
        final TextView tv_pay_num = view.findViewById(R.id.tv_pay_num);
        final ImageView iv_alipay = view.findViewById(R.id.iv_alipay);
        // Alipay starts as the chosen method.
        iv_alipay.setSelected(true);
        final ImageView iv_wechat = view.findViewById(R.id.iv_wechat);
        final ImageView iv_money = view.findViewById(R.id.iv_money);
        tv_top_money.setText("¥" + PriceUtils.get2Num(mPayNum));
        // The cast drops any fraction, so 12.7 shows as 12 F币.
        tv_f_money.setText((int) mPayNum + " F币");
        tv_money.setText("余额支付 (¥" + PriceUtils.get2Num(totalPrice) + "）");
        // Balance example: with totalPrice 5 and mPayNum 6, the balance row is unselected, its
        // icon is hidden, and tapping it does nothing.
        tv_money.setSelected(mPayNum <= totalPrice);
        iv_money.setVisibility(mPayNum <= totalPrice ? View.VISIBLE : View.GONE);
        tv_pay_num.setText("充值（¥" + PriceUtils.get2Num(mPayNum) + "）");
        view.findViewById(R.id.ll_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_alipay.setSelected(true);
                iv_wechat.setSelected(false);
                iv_money.setSelected(false);
            }
        });
        view.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_alipay.setSelected(false);
                iv_wechat.setSelected(true);
                iv_money.setSelected(false);
            }
        });
        view.findViewById(R.id.ll_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_money's selected state is the flag set above, meaning the balance covers the
                // amount.
                if (tv_money.isSelected()) {
                    iv_alipay.setSelected(false);
                    iv_wechat.setSelected(false);
                    iv_money.setSelected(true);
                }
            }
        });
        tv_pay_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPayNum <= 0) {
                    return;
                }
                // The row handlers keep exactly one icon selected, so only one branch runs; each
                // branch shows the loader, and the presenter callback hides it.
                if (iv_alipay.isSelected()) {
                    loading();
                    // The amount goes as text, 6.0 as "6.0", together with its truncated int, 6.
                    presenter.alipay(String.valueOf(mPayNum), "1", (int) mPayNum);
                } else if (iv_wechat.isSelected()) {
                    // Checked before loading so no order is requested when the client is absent.
                    if (isWeChatAppInstalled()) {
                        loading();
                        presenter.wxPay(String.valueOf(mPayNum), "1", (int) mPayNum);
                    } else {
                        ToastUtils.showShortToast(mContext, "请安装微信客户端");
                    }
                } else if (iv_money.isSelected()) {
                    loading();
                    presenter.balancePay(String.valueOf(mPayNum), (int) mPayNum);
                }
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener((v) -> mPayTypePopu.dismiss());
    }

    @Override
    public void onAliPay(String payInfo) {
        dismissLoad();
        final String orderInfo = payInfo;
        new Thread(() -> {
            // mContext must be an Activity, or this cast throws ClassCastException.
            PayTask alipay = new PayTask((Activity) mContext);
            // payV2 blocks until the Alipay flow ends, which is why it runs on this worker thread.
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.obj = result;
            // Hands the result to mHandler's thread, where the toast and popups can be touched.
            mHandler.sendMessage(msg);
        }).start();
    }

    @Override
    public void onWxPay(WeiXinPayInfo info) {
        dismissLoad();
        new Thread(() -> {
            PayReq request = new PayReq();
            request.appId = info.getAppid();
            request.partnerId = info.getPartnerId();
            request.prepayId = info.getPrepayId();
            request.packageValue = info.getPackageX();
            request.nonceStr = info.getNonceStr();
            request.timeStamp = info.getTimeStamp();
            request.sign = info.getSign();
            // Only launches the WeChat client; the outcome arrives later as the EventBus event
            // handled by onMessageEvent.
            msgApi.sendReq(request);
        }).start();
    }

    @Override
    public void OnBalacePay() {
        dismissLoad();
        // The presenter reports balance payment as already completed, so success follows at once.
        onPaySuccess();
    }

    //====================================================微信支付回调=====================================================

    @Subscribe
    public void onMessageEvent(WeiXinPayInfo event) {
        // Any WeiXinPayInfo posted while this instance is registered counts as success; these
        // events stop arriving once the first popup is dismissed.
        onPaySuccess();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        ToastUtils.showShortToast(mContext, msg);
    }

    //加载dialog
    protected void loading() {
        // Built once and reused across calls; it cannot be cancelled, so it stays up until a
        // presenter callback calls dismissLoad.
        if (loadDialog == null) {
            loadDialog = new AlertDialog.Builder(mContext).create();
            loadDialog.setCancelable(false);
            loadDialog.getWindow().setDimAmount(0);//背景不变暗
        }
        loadDialog.show();
        // Set after show so the loading layout replaces the content the dialog installs when
        // shown; a new layout is inflated on each call.
        loadDialog.setContentView(((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_loading, null));
        WindowManager.LayoutParams layoutParams = loadDialog.getWindow().getAttributes();
        // A 120 dp square, converted to pixels for the screen's density.
        layoutParams.width = DensityTools.dp2px(mContext, 120f);
        layoutParams.height = DensityTools.dp2px(mContext, 120f);
        loadDialog.getWindow().setAttributes(layoutParams);
        loadDialog.getWindow().setBackgroundDrawable(null);
    }

    public void dismissLoad() {
        // Does nothing when loading() was never called or the dialog is already hidden.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }


    /**
     * check whether the wechat App is installed
     */
    public boolean isWeChatAppInstalled() {
        // Asks the SDK first, then scans installed packages for the WeChat package name, ignoring
        // case.
        if (msgApi.isWXAppInstalled()) {
            return true;
        } else {
            PackageManager pm = mContext.getPackageManager();
            List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    String pn = packageInfos.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 操作成功
     */
    private void onPaySuccess() {
        // Posted first so other subscribers learn of the payment. The type popup closes next, then
        // the main popup, whose dismiss listener unregisters from EventBus and restores the window
        // alpha.
        EventBus.getDefault().post(new PaySuccessBean());
        if (mPayTypePopu != null && mPayTypePopu.isShowing()) {
            mPayTypePopu.dismiss();
        }
        if (mPayPopu != null && mPayPopu.isShowing()) {
            mPayPopu.dismiss();
        }
    }
}
