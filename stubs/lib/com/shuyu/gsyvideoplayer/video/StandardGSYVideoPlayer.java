package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;

/**
 * Stand-in for GSYVideoPlayer's standard player (not served by any registry), with the members this
 * app calls: the subclass's layout (views found by the library's id names start, fullscreen, back
 * and surface_container), and playback of the url through Android's MediaPlayer; the start button
 * pauses and resumes.
 */
public abstract class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected View mStartButton;
    protected View mFullscreenButton;
    protected View mBackButton;
    protected String mUrl;
    private MediaPlayer mediaPlayer;
    private Surface surface;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    protected void init(Context context) {
        inflate(context, getLayoutId(), this);
        mStartButton = findViewById(id("start"));
        mFullscreenButton = findViewById(id("fullscreen"));
        mBackButton = findViewById(id("back"));
        mStartButton.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                onVideoPause();
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                mediaPlayer.start();
                setState(CURRENT_STATE_PLAYING);
            } else {
                startPlayLogic();
            }
        });
        TextureView texture = new TextureView(context);
        texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        ((ViewGroup) findViewById(id("surface_container"))).addView(texture);
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    public abstract int getLayoutId();

    protected void updateStartImage() {
    }

    private void setState(int state) {
        mCurrentState = state;
        updateStartImage();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Only the url is kept here; in the library, cacheWithPlay and cachePath make it cache the
     * video as it plays, and title fills the player's title text.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        return true;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getBackButton() {
        return mBackButton;
    }

    /**
     * These setters do nothing in this stub; in the library they steer automatic rotation, the
     * landscape lock, the fullscreen animation, the lock button and which list item is playing.
     */
    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setPlayTag(String playTag) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setPlayPosition(int playPosition) {
    }

    /**
     * Prepares the url and plays it once prepared; a failure sets the error state.
     */
    public void startPlayLogic() {
        release();
        mediaPlayer = new MediaPlayer();
        GSYVideoManager.add(this);
        try {
            mediaPlayer.setDataSource(mUrl);
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.setOnPreparedListener(mp -> onPrepared());
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                setState(CURRENT_STATE_ERROR);
                return true;
            });
            // A finished video puts the state back to normal here, whereas the library moves to
            // its own auto-complete state.
            mediaPlayer.setOnCompletionListener(mp -> setState(CURRENT_STATE_NORMAL));
            setState(CURRENT_STATE_PREPAREING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            setState(CURRENT_STATE_ERROR);
        }
    }

    public void onPrepared() {
        mediaPlayer.start();
        setState(CURRENT_STATE_PLAYING);
    }

    public void seekTo(long position) {
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.seekTo((int) position);
        }
    }

    public void onVideoPause() {
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            setState(CURRENT_STATE_NORMAL);
        }
    }
}
