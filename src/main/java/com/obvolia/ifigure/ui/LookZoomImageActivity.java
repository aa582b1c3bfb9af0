/*
 * Shows a swipeable pager of image addresses passed in the intent, opened at a requested index.
 * Every extra is read once in logicAfterInitView and handed straight to MyImageViewPagerAdapter,
 * together with the two save flags, the watermark name and the label flag. The activity keeps no
 * state of its own.
 */
package com.obvolia.ifigure.ui;

import androidx.viewpager.widget.ViewPager;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.MyImageViewPagerAdapter;

import java.util.List;

/**
 * 大图查看：extra "imageList"（图片地址列表）从 "position" 开始翻页。
 * "isLoad"（已打赏）与 "isLoadOpen"（作者开放下载）都为 true 才能长按保存；
 * "userName" 非空时加水印，"tag" 为 true 显示原创标签，否则转载标签。
 */
public class LookZoomImageActivity extends BaseActivity {

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.black);
    }

    @Override
    protected void logicAfterInitView() {
        // This is an unchecked cast, so the extra must have been put as a Serializable list of
        // strings. A missing extra reaches the adapter as null.
        List<String> imageList = (List<String>) getIntent().getSerializableExtra("imageList");
        ViewPager vp = findViewById(R.id.vp);
        vp.setAdapter(new MyImageViewPagerAdapter(this, imageList,
                getIntent().getBooleanExtra("isLoad", false),
                getIntent().getBooleanExtra("isLoadOpen", false),
                getIntent().getStringExtra("userName"),
                getIntent().getBooleanExtra("tag", false)));
        // Called after setAdapter because ViewPager ignores setCurrentItem while it has no adapter
        // or no pages. A missing "position" extra starts at 0.
        vp.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_zoom_image;
    }
}
