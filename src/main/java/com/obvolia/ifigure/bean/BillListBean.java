/*
 * Holds one page of bill records plus the total count; each record is a ListBean with its type
 * codes, two amounts, a time and an order state.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class BillListBean {

    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {

        private String billId;
        /**
         * actType, moneyType and expenditureType are string codes, so they compare with equals,
         * not ==.
         */
        private String actType;
        private String moneyType;
        private String expenditureType;
        /**
         * currentMoney and lastMoney are separate doubles; this class does no arithmetic between
         * them.
         */
        private double currentMoney;
        private double lastMoney;
        private String createTime;
        private String orderState;

        public String getBillId() {
            return billId;
        }

        public String getActType() {
            return actType;
        }

        public String getMoneyType() {
            return moneyType;
        }

        public String getExpenditureType() {
            return expenditureType;
        }

        public double getCurrentMoney() {
            return currentMoney;
        }

        public double getLastMoney() {
            return lastMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderState() {
            return orderState;
        }
    }
}
