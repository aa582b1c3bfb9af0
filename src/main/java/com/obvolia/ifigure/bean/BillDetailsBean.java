/*
 * Holds one billing record. Most of its getters pass fields through, but three shape the value for
 * display. getOrderState and getPayType turn numeric code strings into fixed Chinese labels, and
 * getCreateTime returns whatever MyTimeUtils.getTimeRange makes from the stored string. As a
 * result, those three getters do not return what their setters stored, so copying a record
 * getter-to-setter replaces those codes with labels or formatted text.
 */
package com.obvolia.ifigure.bean;

import android.text.TextUtils;

import com.solvanex.zorelib.utils.MyTimeUtils;

public class BillDetailsBean {

    private String id;
    private String userId;
    private String orderNo;
    private String transactionNo;
    private String orderState;
    private String expendtureType;
    private String payType;
    /**
     * The only monetary field kept as a double. The other amounts are Strings that callers must
     * parse before doing arithmetic.
     */
    private double rechargeMoney;
    private String createTime;
    private String currentMoney;
    private String giptMoney;
    private String serviceCharge;
    private String rechargeFbMoney;
    private String withdrawalFBMoney;
    private String personalIncomeTax;
    private String withdrawalMoney;
    private String rewardLiterureName;
    private String rewardUserName;
    private String rewardMoney;


    /**
     * Stores the flag. Its field is declared just below this method.
     */
    public void setMoneyType(boolean moneyType) {
        this.moneyType = moneyType;
    }

    private boolean moneyType;

    public String getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(String rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public String getWithdrawalFBMoney() {
        return withdrawalFBMoney;
    }

    public void setWithdrawalFBMoney(String withdrawalFBMoney) {
        this.withdrawalFBMoney = withdrawalFBMoney;
    }

    public String getRewardUserName() {
        return rewardUserName;
    }

    public void setRewardUserName(String rewardUserName) {
        this.rewardUserName = rewardUserName;
    }

    public String getRewardLiterureName() {
        return rewardLiterureName;
    }

    public void setRewardLiterureName(String rewardLiterureName) {
        this.rewardLiterureName = rewardLiterureName;
    }

    public String getWithdrawalMoney() {
        return withdrawalMoney;
    }

    public void setWithdrawalMoney(String withdrawalMoney) {
        this.withdrawalMoney = withdrawalMoney;
    }

    public String getPersonalIncomeTax() {
        return personalIncomeTax;
    }

    public void setPersonalIncomeTax(String personalIncomeTax) {
        this.personalIncomeTax = personalIncomeTax;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Maps the stored code to a Chinese status label instead of returning the code.
     */
    public String getOrderState() {
        // TextUtils.isEmpty is true for null and for "", so a missing status shows the success
        // label, the same label as code "1".
        if (TextUtils.isEmpty(orderState)) {
            return "交易成功";
        }
        // The switch compares with String.equals, so an exact match is needed. For example, "2"
        // gives the failure label and "0" gives the in-progress label, but " 1" with a space goes
        // to default.
        switch (orderState) {
            case "0":
                return "交易进行中";
            case "1":
                return "交易成功";
            case "2":
                return "交易失败";
            // Any code other than "0", "1" or "2", such as "7", gives an empty string, unlike a
            // missing code, which gives the success label.
            default:
                return "";
        }
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getExpendtureType() {
        return expendtureType;
    }

    public void setExpendtureType(String expendtureType) {
        this.expendtureType = expendtureType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Maps codes "0" to "5" to payment-method labels, each code giving exactly one fixed label.
     */
    public String getPayType() {
        // This check is needed because a switch on a null String throws NullPointerException. An
        // empty string needs no check, since it reaches default and also returns "".
        if (payType == null) {
            return "";
        }
        switch (payType) {
            case "0":
                return "微信";
            case "1":
                return "支付宝";
            case "2":
                return "苹果";
            case "3":
                return "余额";
            case "4":
                return "银行卡";
            case "5":
                return "F币";
            // Unknown codes, such as "9", give an empty label rather than the raw code.
            default:
                return "";
        }
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    /**
     * Returns the result of MyTimeUtils.getTimeRange applied to the stored string, not the stored
     * string itself. To get the value that was set, callers must keep it elsewhere.
     */
    public String getCreateTime() {
        return MyTimeUtils.getTimeRange(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrentMoney() {
        return currentMoney;
    }

    public void setCurrentMoney(String currentMoney) {
        this.currentMoney = currentMoney;
    }

    public String getGiptMoney() {
        return giptMoney;
    }

    public void setGiptMoney(String giptMoney) {
        this.giptMoney = giptMoney;
    }

    public String getRechargeFbMoney() {
        return rechargeFbMoney;
    }

    public void setRechargeFbMoney(String rechargeFbMoney) {
        this.rechargeFbMoney = rechargeFbMoney;
    }
}
