/*
 * Holds one bank card entry: id, bank name, card number, logo and type, all as strings with
 * getters only.
 */
package com.obvolia.ifigure.bean;

public class BankCardBean {

    private String id;
    private String bankName;
    /**
     * A String, so leading zeros and long digit runs keep their exact form.
     */
    private String bankCardNo;
    private String bankLogo;
    private String bankType;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankType() {
        return bankType;
    }
}
