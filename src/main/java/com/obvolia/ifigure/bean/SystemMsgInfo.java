/*
 * Holds one page of system messages and a total; each ListBean carries a title, a content text and
 * a time string.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class SystemMsgInfo {

    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {

        private String sysTitle;
        private String sysContent;
        /**
         * The time is text; no parsing happens here.
         */
        private String sysTime;

        public String getSysTitle() {
            return sysTitle;
        }

        public String getSysContent() {
            return sysContent;
        }

        public String getSysTime() {
            return sysTime;
        }
    }
}
