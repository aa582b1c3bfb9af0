package com.solvanex.zorelib.utils;

public class MyNumUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    /**
     * The number in Chinese numerals, e.g. 3 → "三", 12 → "十二", 105 → "一百零五",
     * 10001 → "一万零一".
     */
    public static String getCNNum(int num) {
        if (num == 0) {
            return DIGITS[0];
        }
        long n = Math.abs((long) num);
        String result = "";
        int index = 0;
        while (n > 0) {
            int section = (int) (n % 10000);
            n /= 10000;
            if (section != 0) {
                String text = sectionText(section) + SECTIONS[index];
                // a gap of zeros between this group and a higher one reads as one 零
                if (section < 1000 && n > 0) {
                    text = DIGITS[0] + text;
                }
                result = text + result;
            }
            index++;
        }
        // 10..19 read 十, 十一, ... rather than 一十
        if (result.startsWith("一十")) {
            result = result.substring(1);
        }
        return num < 0 ? "负" + result : result;
    }

    /** 1..9999 in numerals, zeros inside read as one 零, trailing zeros silent. */
    private static String sectionText(int section) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        int div = 1000;
        for (int i = 3; i >= 0; i--) {
            int d = section / div % 10;
            div /= 10;
            if (d == 0) {
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[d]).append(UNITS[i]);
            }
        }
        return sb.toString();
    }
}
