/*
 * Shows search suggestion strings and colours every case-insensitive occurrence of the keyword
 * passed to the constructor. matcherSearchText builds the coloured text that convert puts into the
 * row.
 */
package com.obvolia.ifigure.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchActivityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; this class has no setter, so a different keyword needs a
     * new adapter.
     */
    private String keyword;
    public SearchActivityAdapter(int layoutResId, @Nullable List<String> data, String keyword) {
        super(layoutResId, data);
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Null or empty items are not given any text.
        if (!TextUtils.isEmpty(item))
            helper.setText(R.id.tv_text, matcherSearchText(Color.parseColor("#FF5EC7C7"), item, keyword));
    }



    /**
     * 正则匹配关键字
     * @param text 待匹配的文本
     * @param keyword 要匹配的关键字
     * @param color 匹配到的关键字要进行的颜色处理
     */
    private SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        // Pattern.quote makes the keyword literal, so "c++" matches the characters c++ rather than
        // a regex. keyword must be non-null.
        Pattern pattern = Pattern.compile(Pattern.quote(keyword.toLowerCase()));//关键字按原文匹配

        //在小写文本中查找关键字
        SpannableString spaceString = new SpannableString(text.toLowerCase());

        Matcher matcher = pattern.matcher(spaceString);
        while (matcher.find()) {//查找匹配
            int start = matcher.start();
            int end = matcher.end();
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }
}
