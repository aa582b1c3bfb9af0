/*
 * Holds one weekly theme entry parsed from JSON: a banner string plus month, week and count
 * integers, read through getters; absent keys leave null or 0.
 */
package com.obvolia.ifigure.bean;

public class WeekThemeListInfo {

    public static class ListBean {

        private String talkBanner;
        private int talkMonths;
        private int talkWeeks;
        private int talkNum;

        public String getTalkBanner() {
            return talkBanner;
        }

        public int getTalkMonths() {
            return talkMonths;
        }

        public int getTalkWeeks() {
            return talkWeeks;
        }

        public int getTalkNum() {
            return talkNum;
        }
    }
}
