/*
 * Holds a ranking result: a rank number plus a page of users nested two levels down, so rows are
 * read as getList().getList().
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class PopullarityInfo {

    private int ranknum;
    private ListBeanX list;

    public int getRanknum() {
        return ranknum;
    }

    public ListBeanX getList() {
        return list;
    }

    /**
     * The page wrapper, with rows and a total; it is null when unset, so the outer getList() needs
     * a null check before the inner call.
     */
    public static class ListBeanX {

        private List<ListBean> list;
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {

            private String userId;
            private String userName;
            private String userIcon;
            private String usersign;
            /**
             * Fan and work counts are ints and read 0 when unset.
             */
            private int fansnum;
            private int literraturenum;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public String getUsersign() {
                return usersign;
            }

            public int getFansnum() {
                return fansnum;
            }

            public int getLiterraturenum() {
                return literraturenum;
            }
        }
    }
}
