/*
 * Extends the GSY standard player so that it uses its own layout, sets its own start-button icons,
 * and seeks to a stored position each time playback is prepared. Call setPlaybackPosition before
 * the player is prepared; onPrepared reads that value once the base class has finished preparing.
 */
package com.seldatix.eilearn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.seldatix.eilearn.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * <pre>
 *     desc   : 视频播放器
 * </pre>
 */

public class NewsGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * 快进的位置
     */
    private int playbackPosition = 0;

    public NewsGSYVideoPlayer(Context context) {
        super(context);
    }

    public NewsGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    @Override
    protected void updateStartImage() {
        // The cast requires the layout's start button to be an ImageView. The stop icon shows only
        // while playing; the error state and every other state show the play icon.
        ImageView imageView = (ImageView) mStartButton;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.mipmap.gsy_stop_btn);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.mipmap.gsy_play_btn);
        } else {
            imageView.setImageResource(R.mipmap.gsy_play_btn);
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // The seek runs after super.onPrepared so that the player is ready. With the default of 0,
        // playback starts from the beginning.
        seekTo(playbackPosition);
    }

    @Override
    public int getLayoutId() {
        // The base class inflates this layout in place of the standard one.
        return R.layout.layout_news_gsyvideoplayer;
    }

    public void setPlaybackPosition(int position) {
        this.playbackPosition = position;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void showStart(int visibility) {
        mStartButton.setVisibility(visibility);
    }

    public void setFullscreen() {
        //使全屏按钮不可见
        mFullscreenButton.setVisibility(View.GONE);
    }
}
