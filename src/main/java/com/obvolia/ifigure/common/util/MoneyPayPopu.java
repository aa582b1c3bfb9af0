/*
 * Shows a bottom popup where the user types a top-up amount, picks one of two payment channels and
 * taps the amount label to pay. The presenter is asked for an order and answers through the
 * FPayPopuView callbacks. A successful Alipay result, a balance payment or a WeChat event posts
 * PaySuccessBean on EventBus and dismisses the popup. The instance registers on EventBus when the
 * popup opens and unregisters on dismiss, so its @Subscribe handler fires only while the popup is
 * showing. The Context must be an Activity, because the Alipay call and the loading dialog cast
 * it.
 */
package com.obvolia.ifigure.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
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

public class MoneyPayPopu implements FPayPopuView {
    private final FPayPopuPresenter presenter;
    private Context mContext;
    private PopupWindow mPayPopu;
    /**
     * Parsed from the input on each text change. It stays 0 for empty or unparsable text, and a
     * pay tap is ignored while it is 0 or less.
     */
    private double mPayMoney = 0;
    private IWXAPI msgApi;
    private AlertDialog loadDialog;


    /**
     * Constructing the object shows the popup at once; there is no separate show call.
     */
    public MoneyPayPopu(Context mContext) {
        this.mContext = mContext;
        presenter = new FPayPopuPresenter(this);
        showPayTypePopu();
    }

    private void showPayTypePopu() {

        // The dismiss listener below unregisters this, so every popup shown is paired with exactly
        // one unregister when it closes.
        EventBus.getDefault().register(this);

        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");


        View payView = LayoutInflater.from(mContext).inflate(R.layout.money_pay_popu_layout, null);
        mPayPopu = new PopupWindow(payView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the window behind the popup; the dismiss listener restores alpha 1.
        utils.setBackgroundAlpha(mContext, 0.2f);
        // A non-null background together with focusable lets outside taps and the back key dismiss
        // the popup, which runs the dismiss listener.
        mPayPopu.setBackgroundDrawable(new BitmapDrawable());
        mPayPopu.setFocusable(true);
        mPayPopu.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPayPopu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPayPopu.showAtLocation(payView, Gravity.BOTTOM, 0, 0);
        mPayPopu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().unregister(MoneyPayPopu.this);
                utils.setBackgroundAlpha(mContext, 1f);
            }
        });


        TextView tv_pay_num = payView.findViewById(R.id.tv_pay_num);
        ImageView iv_alipay = payView.findViewById(R.id.iv_alipay);
        ImageView iv_wechat = payView.findViewById(R.id.iv_wechat);
        EditText etMoney = payView.findViewById(R.id.et_money);
        // Alipay starts selected, so paying without touching either row goes through Alipay.
        iv_alipay.setSelected(true);

        String s = "充值（¥" + PriceUtils.get2Num(mPayMoney) + "）";
        tv_pay_num.setText(s);

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the s argument. For example, "12.5" sets
                // mPayMoney to 12.5 and the 32f size, "." fails parsing and sets 0, and clearing
                // the field returns to 16f and 0.
                if (!TextUtils.isEmpty(etMoney.getText().toString())) {
                    try {
                        mPayMoney = Double.parseDouble(etMoney.getText().toString());
                    } catch (NumberFormatException e) {
                        mPayMoney = 0;
                    }
                    etMoney.setTextSize(32f);
                } else {
                    etMoney.setTextSize(16f);
                    mPayMoney = 0;
                }

                // The label is also the pay button, so it is refreshed on every edit to show the
                // amount that will be charged.
                String text = "充值（¥" + PriceUtils.get2Num(mPayMoney) + "）";
                tv_pay_num.setText(text);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The two row listeners keep exactly one channel selected; the pay handler reads only
        // these selection flags.
        payView.findViewById(R.id.ll_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_alipay.setSelected(true);
                iv_wechat.setSelected(false);
            }
        });

        payView.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_alipay.setSelected(false);
                iv_wechat.setSelected(true);
            }
        });

        tv_pay_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Zero or negative amounts, including empty or invalid input, are dropped without
                // any message.
                if (mPayMoney <= 0) {
                    return;
                }

                if (iv_alipay.isSelected()) {
                    loading();
                    // The amount is sent as its double string, e.g. 12 becomes "12.0". The loading
                    // dialog stays up until a presenter callback calls dismissLoad.
                    presenter.alipay(String.valueOf(mPayMoney), "0", 0);
                } else {
                    if (iv_wechat.isSelected()) {
                        // The client check comes first, so no order is requested when WeChat
                        // cannot be opened.
                        if (isWeChatAppInstalled()) {
                            loading();
                            presenter.wxPay(String.valueOf(mPayMoney), "0", 0);
                        } else {
                            ToastUtils.showShortToast(mContext, "请安装微信客户端");
                        }
                    }
                }
            }
        });

        payView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            mPayPopu.dismiss();
        });
    }

    /**
     * payV2 blocks, so it runs on a new thread. The result map is posted to mHandler, which
     * handles it on the thread the popup was created on.
     */
    @Override
    public void onAliPay(String sign) {
        dismissLoad();

        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask((Activity) mContext);
            Map<String, String> result = alipay.payV2(sign, true);
            Message msg = new Message();
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds the request from the presenter's fields and sends it on a background thread. Success
     * is not reported here but later, through onMessageEvent.
     */
    @Override
    public void onWxPay(WeiXinPayInfo weiXinPayInfo) {
        dismissLoad();

        new Thread(() -> {
            PayReq req = new PayReq();
            req.appId = weiXinPayInfo.getAppid();
            req.partnerId = weiXinPayInfo.getPartnerId();
            req.prepayId = weiXinPayInfo.getPrepayId();
            req.packageValue = weiXinPayInfo.getPackageX();
            req.nonceStr = weiXinPayInfo.getNonceStr();
            req.timeStamp = weiXinPayInfo.getTimeStamp();
            req.sign = weiXinPayInfo.getSign();

            msgApi.sendReq(req);
        }).start();

    }

    /**
     * Balance payment has no client step, so the presenter's callback is treated as success
     * directly.
     */
    @Override
    public void OnBalacePay() {
        dismissLoad();
        onPaySuccess();
    }

    /**
     * Any WeiXinPayInfo posted on EventBus while the popup is open counts as a completed payment;
     * the event's fields are not read.
     */
    @Subscribe
    public void onMessageEvent(WeiXinPayInfo weiXinPayInfo) {//微信支付回调
        onPaySuccess();
    }


    /**
     * Only hides the loading dialog and shows the message, leaving the popup open so the user can
     * try again.
     */
    @Override
    public void fail(String msg) {
        dismissLoad();
        ToastUtils.showShortToast(mContext, msg);
    }

    /**
     * Receives the Alipay result map from the pay thread. Only resultStatus "9000" triggers
     * onPaySuccess; any other value shows a failure toast and leaves the popup open.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
            String resultStatus = authResult.getResultStatus();

            if (TextUtils.equals(resultStatus, "9000")) {


                ToastUtils.showShortToast(mContext, "充值成功");
                onPaySuccess();


            } else {
                // 判断resultStatus 为非"9000"则代表可能支付失败
                ToastUtils.showShortToast(mContext, "充值失败");
            }
        }
    };

    /**
     * Creates the dialog once and reuses it. On every call the content view is inflated again and
     * set after show(), and the window is sized to 120dp square with no background.
     */
    protected void loading() {
        if (loadDialog == null) {
            loadDialog = new AlertDialog.Builder(mContext).create();
            loadDialog.setCancelable(false);
            loadDialog.getWindow().setDimAmount(0);
        }

        loadDialog.show();
        loadDialog.setContentView(((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_loading, null));
        WindowManager.LayoutParams layoutParams = loadDialog.getWindow().getAttributes();
        layoutParams.width = DensityTools.dp2px(mContext, 120);
        layoutParams.height = DensityTools.dp2px(mContext, 120);
        loadDialog.getWindow().setAttributes(layoutParams);
        loadDialog.getWindow().setBackgroundDrawable(null);
    }

    /**
     * 关闭加载框
     */
    public void dismissLoad() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }


    /**
     * Asks the WeChat API first, then falls back to scanning installed packages for
     * com.tencent.mm, compared ignoring case. Returns false when neither finds it.
     */
    public boolean isWeChatAppInstalled() {
        if (msgApi.isWXAppInstalled()) {
            return true;
        } else {
            List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
            if (packages != null) {
                for (int i = 0; i < packages.size(); i++) {
                    String packageName = packages.get(i).packageName;

                    if (packageName.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shared by every success path. It posts PaySuccessBean first, then dismisses only if still
     * showing; the dismiss also unregisters from EventBus through the listener.
     */
    private void onPaySuccess() {
        EventBus.getDefault().post(new PaySuccessBean());

        if (mPayPopu != null && mPayPopu.isShowing()) {
            mPayPopu.dismiss();
        }
    }
}
