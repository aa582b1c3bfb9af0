/*
 * Static helpers shared across the app: an application Context that init must store before
 * getContext can be read, formatters that turn counts into short display text, a random pick among
 * eight default color resource ids, a reflective check of whether a NestedScrollView has stopped
 * scrolling, and a dialog that asks the user to log in and opens LoginActivity on confirm. The
 * stored Context is the only state, and the class cannot be instantiated.
 */
package com.obvolia.ifigure.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.OverScroller;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.obvolia.ifigure.R;
import com.obvolia.ifigure.ui.user.LoginActivity;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Description:工具类
 */

public class Utils {

    /**
     * Holds the application Context rather than the one passed in, so this static field never
     * keeps an Activity alive; it stays null until init runs.
     */
    private static Context context;

    private Utils() {

        // Throwing here also blocks instantiation through reflection, not only through normal
        // calls.
        throw new UnsupportedOperationException("u can't instantiate me...");

    }

    public static void init(Context context) {

        Utils.context = context.getApplicationContext();

    }

    public static Context getContext() {

        if (context != null) return context;

        throw new NullPointerException("you should init first");

    }

    /**
     * 点赞转化
     *
     * @param likeNum 点赞数量
     */
    public static String getLikeNum(int likeNum) {
        String num = "";
        if (likeNum > 9999) {
            int like = likeNum / 1000;
            num = "";
        } else {
            // Counts up to 9999 come back as their plain decimal text, e.g. 520 gives "520".
            num = String.valueOf(likeNum);
        }
        return num;
    }

    /*
       * 格式化数字为以分级单位
       * @param num 要格式化的数字
       * @param isCarry true：大于等于1000时返回999+，否则原样返回；false：按万、亿换算并保留一位小数；
       * @return String
       */
    public static String formatNum(String num, Boolean isCarry) {

        if (TextUtils.isEmpty(num)) {//如果为空
            return "0";
        }

        StringBuffer numBuf = new StringBuffer();
        BigDecimal one = new BigDecimal("1000");
        BigDecimal ten_thousand = new BigDecimal("10000");
        BigDecimal hundred_million = new BigDecimal("100000000");
        // Text that is not a valid decimal number makes this throw NumberFormatException, which
        // nothing here catches.
        BigDecimal in = new BigDecimal(num);

        String amount = "";
        String unit = "";

        if (isCarry == null) {//如果不传，默认舍去最后一位
            isCarry = false;
        }

        if (isCarry) {//用于进位
            // BigDecimal.compareTo returns only -1, 0 or 1, so this test means in >= 1000: "1500"
            // gives "999+", while "999" is returned exactly as the caller passed it.
            if (in.compareTo(one) == 0 || in.compareTo(one) == 1) { //如果大于等于1000
                return "999+";
            } else {
                return num;
            }
        } else {//用于舍去最后一位
            if (in.compareTo(ten_thousand) < 0) {//如果小于10000
                numBuf.append(in.toString());
            } else if ((in.compareTo(ten_thousand) == 0)//正好为10000
                    || (in.compareTo(ten_thousand) > 0)
                    && in.compareTo(hundred_million) < 0) {//如果为1万以上1亿以下
                // Dividing by a power of ten always terminates, so divide without a scale cannot
                // throw here; e.g. 123456 gives 12.3456.
                amount = in.divide(ten_thousand).toString();
                unit = "万";
            } else if (in.compareTo(hundred_million) == 0
                    || in.compareTo(hundred_million) > 0) {
                amount = in.divide(hundred_million).toString();
                unit = "亿";
            }
        }

        // The quotient is cut, not rounded, to one decimal, and that decimal is dropped when it is
        // 0: 12.3456 gives "12.3万", 129999 gives "12.9万", 100500 (10.05) gives "10万", and 120000
        // (exactly 12) gives "12万".
        if (!"".equals(amount)) {
            String s = amount;
            int i = s.indexOf(".");
            if (i == -1) {
                numBuf.append(s).append(unit);

            } else {
                if (!s.substring(i + 1, i + 2).equals("0")) {
                    numBuf.append(s.substring(0, i + 2)).append(unit);
                } else {
                    numBuf.append(s.substring(0, i)).append(unit);
                }
            }
        }

        if (numBuf.length() == 0) {
            return "0";
        } else {
            return numBuf.toString();
        }
    }


    /**
     * Returns a color resource id, not a resolved color value, picked uniformly from the eight, so
     * repeated calls can differ; the id still has to be resolved before use as a color.
     */
    public static int getDefaultColor() {
        List<Integer> colorList = new ArrayList<>();
        colorList.add(R.color.color_deault_1);
        colorList.add(R.color.color_deault_2);
        colorList.add(R.color.color_deault_3);
        colorList.add(R.color.color_deault_4);
        colorList.add(R.color.color_deault_5);
        colorList.add(R.color.color_deault_6);
        colorList.add(R.color.color_deault_7);
        colorList.add(R.color.color_deault_8);
        Random random = new Random();
        return colorList.get(random.nextInt(colorList.size()));
    }


    /*通过反射判断NestedScrollView的滚动是否已结束*/
    public static boolean isScrollOver(NestedScrollView nestedScrollView) {
        if (nestedScrollView != null) {
            try {
                // getDeclaredField looks only at the runtime class itself, so for a subclass of
                // NestedScrollView the field is not found, the stack trace is printed and the
                // method returns false.
                Field mScrollerField = nestedScrollView.getClass().getDeclaredField("mScroller");

                mScrollerField.setAccessible(true);

                Object object = mScrollerField.get(nestedScrollView);
                if (object instanceof OverScroller) {
                    return (((OverScroller) object).isFinished());
                }

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
        // False covers a null view, a missing or unreadable field and a field holding no
        // OverScroller, so callers cannot tell "still scrolling" from "unknown".
        return false;
    }


    /**
     * 提示登陆弹窗
     */
    public static void showLoginPopu(Activity activity) {
        // The dialog is shown before its texts are set; later changes still appear because the
        // dialog displays this same inflated view object.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.out_login_layout, null);
        AlertDialog dialog = builder.setView(view).show();
        ((TextView) view.findViewById(R.id.tv_describe)).setText("请先登录");
        view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_confirm)).setTextColor(activity.getResources().getColor(R.color.color_6DE2E2));
        view.findViewById(R.id.tv_confirm).setOnClickListener(view1 -> {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, LoginActivity.class));
        });
    }
}
