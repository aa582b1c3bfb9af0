/*
 * Holds two label lists: wangleList rows with id, title, heat, count and state, and a weekly list
 * of LabelWeekInfo items.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class LabelListInfo {

    private List<WangleListBean> wangleList;
    private List<LabelWeekInfo> weeklist;

    public List<WangleListBean> getWangleList() {
        return wangleList;
    }

    public List<LabelWeekInfo> getWeeklist() {
        return weeklist;
    }

    public static class WangleListBean {

        private String wangId;
        private String wangTitle;
        // "0" = not hot
        private String wangHeat;
        private int wangNum;
        private String wangState;

        public String getWangId() {
            return wangId;
        }

        public String getWangTitle() {
            return wangTitle;
        }

        /**
         * Returned as a string, so a test against "0" must use equals; any other value, including
         * null, does not match.
         */
        public String getWangHeat() {
            return wangHeat;
        }

        public int getWangNum() {
            return wangNum;
        }

        public String getWangState() {
            return wangState;
        }
    }
}
