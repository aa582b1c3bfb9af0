/*
 * Models a two-level expandable list for a BaseRecyclerViewAdapterHelper adapter: LabelWeekInfo is
 * the top-level group row and LabelWeekTwoInfo is the child row. The adapter tells the two apart
 * by item type, 0 for the group and 1 for each child, and the group also reports level 0. The
 * group keeps its children in its own list field, which is separate from the sub-item storage
 * inherited from AbstractExpandableItem. setList only assigns that field.
 */
package com.obvolia.ifigure.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LabelWeekInfo extends AbstractExpandableItem<LabelWeekInfo.LabelWeekTwoInfo> implements MultiItemEntity {

    /**
     * mouth is a free-form String label for the group, and nothing here parses it.
     */
    private String mouth;

    private List<LabelWeekTwoInfo> list;

    public String getMouth() {
        return mouth;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }

    public List<LabelWeekTwoInfo> getList() {
        return list;
    }

    public void setList(List<LabelWeekTwoInfo> list) {
        this.list = list;
    }

    /**
     * Type 0 marks a group row. It must stay distinct from the child's type 1 so the adapter can
     * give each kind of row its own layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 places this group at the top of the expansion hierarchy.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    public static class LabelWeekTwoInfo implements MultiItemEntity {
        /**
         * talkTime (a long, 0 until set) and talktime (a String) are separate fields whose getters
         * differ only in letter case, so getTalkTime and getTalktime return different things.
         */
        private long talkTime;
        private String talkBanner;
        private String talkTitle;
        private String talkXd;
        private String talktime;
        private int talkNum;
        private int talkWeeks;
        private int talkMonths;
        private String talkId;
        private String talkContent;
        private String talkBackground;

        public String getTalkTitle() {
            return talkTitle;
        }

        public void setTalkTitle(String talkTitle) {
            this.talkTitle = talkTitle;
        }

        public String getTalkBanner() {
            return talkBanner;
        }

        public void setTalkBanner(String talkBanner) {
            this.talkBanner = talkBanner;
        }

        public long getTalkTime() {
            return talkTime;
        }

        public void setTalkTime(long talkTime) {
            this.talkTime = talkTime;
        }

        public String getTalkXd() {
            return talkXd;
        }

        public void setTalkXd(String talkXd) {
            this.talkXd = talkXd;
        }

        public String getTalktime() {
            return talktime;
        }

        public void setTalktime(String talktime) {
            this.talktime = talktime;
        }

        public int getTalkNum() {
            return talkNum;
        }

        public void setTalkNum(int talkNum) {
            this.talkNum = talkNum;
        }

        public int getTalkWeeks() {
            return talkWeeks;
        }

        public void setTalkWeeks(int talkWeeks) {
            this.talkWeeks = talkWeeks;
        }

        public int getTalkMonths() {
            return talkMonths;
        }

        public void setTalkMonths(int talkMonths) {
            this.talkMonths = talkMonths;
        }

        public String getTalkId() {
            return talkId;
        }

        public void setTalkId(String talkId) {
            this.talkId = talkId;
        }

        public String getTalkContent() {
            return talkContent;
        }

        public void setTalkContent(String talkContent) {
            this.talkContent = talkContent;
        }

        public String getTalkBackground() {
            return talkBackground;
        }

        public void setTalkBackground(String talkBackground) {
            this.talkBackground = talkBackground;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
