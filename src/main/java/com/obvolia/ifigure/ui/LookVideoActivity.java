/*
 * Plays a local video full screen, taking the video path and cover image path from intent extras,
 * starting playback at once and releasing all players when the screen pauses.
 */
package com.obvolia.ifigure.ui;

import com.bumptech.glide.Glide;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * 播放本地视频：extra "videoPath" 为视频，"videoImagePath" 为封面
 */
public class LookVideoActivity extends BaseActivity {

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.black);
    }

    @Override
    protected void logicAfterInitView() {
        JzvdStd videoView = findViewById(R.id.video_view);
        // The cover is loaded into the player's own poster view so it shows until frames arrive.
        Glide.with(this).load(getIntent().getStringExtra("videoImagePath")).into(videoView.posterImageView);
        // The title is left empty.
        videoView.setUp(getIntent().getStringExtra("videoPath"), "");
        videoView.startVideo();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_video;
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, such as by leaving full screen, the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback while the screen is hidden.
        Jzvd.releaseAllVideos();
    }
}
