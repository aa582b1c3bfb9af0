/*
 * Holds a wallet view: an FB total, a money balance and a list of FB balances by type.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class MyWalletBean {

    /**
     * Balances are strings, so any arithmetic needs parsing first, and a null or non-numeric value
     * fails at that step.
     */
    private String userFBTotal;
    private UserMoneyBean userMoney;
    private List<UserFBWalletBean> userFBWallet;

    public String getUserFBTotal() {
        return userFBTotal;
    }

    public UserMoneyBean getUserMoney() {
        return userMoney;
    }

    public List<UserFBWalletBean> getUserFBWallet() {
        return userFBWallet;
    }

    public static class UserMoneyBean {

        private String userBalance;

        public String getUserBalance() {
            return userBalance;
        }
    }

    public static class UserFBWalletBean {

        private String fbType;
        private String fbBalance;

        public String getFbType() {
            return fbType;
        }

        public String getFbBalance() {
            return fbBalance;
        }
    }
}
