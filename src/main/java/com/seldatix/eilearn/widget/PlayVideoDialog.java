/*
 * Builds a full-screen dialog that plays one video URL at once in a NewsGSYVideoPlayer. The
 * Builder holds the URL. create inflates the layout, configures and starts the player, shows the
 * dialog, and returns it. A dismiss listener pauses the player and releases all videos through
 * GSYVideoManager.
 */
package com.seldatix.eilearn.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.seldatix.eilearn.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * <pre>
 *     desc   : 播放视频对话框
 * </pre>
 */

public class PlayVideoDialog extends Dialog {

    public PlayVideoDialog(Context context) {
        super(context);
    }

    public PlayVideoDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        private Context context;
        private NewsGSYVideoPlayer videoPlayer;
        private String videoUrl;
        private String thumb;

        public Builder(Context context) {
            this.context = context;

        }


        public Builder setThumb(String thumb) {
            this.thumb = thumb;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public PlayVideoDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // DialogTheme supplies the dialog's window styling.
            final PlayVideoDialog dialog = new PlayVideoDialog(context, R.style.DialogTheme);
            View layout = inflater.inflate(R.layout.layout_play_video_dialog, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


            dialog.setContentView(layout);

            // The view with id video_player must be a NewsGSYVideoPlayer, or this assignment
            // throws ClassCastException.
            videoPlayer = layout.findViewById(R.id.video_player);
            // Sets up the URL with caching while playing, no custom cache directory and an empty
            // title.
            videoPlayer.setUp(videoUrl, true, null, "");
            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
            videoPlayer.setRotateViewAuto(true);
            videoPlayer.setLockLand(true);
            videoPlayer.setPlayTag("TAG");
            videoPlayer.setShowFullAnimation(false);
            videoPlayer.setNeedLockFull(false);
            // Both positions are reset to 0, so the seek in onPrepared moves to the start of the
            // video.
            videoPlayer.setPlayPosition(0);
            videoPlayer.setPlaybackPosition(0);
            // Playback begins here, before the dialog window is sized and shown.
            videoPlayer.startPlayLogic();

            // Dismissing from the back button also fires the dismiss listener set below.
            videoPlayer.getBackButton().setOnClickListener((View v) -> dialog.dismiss());

            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER_VERTICAL);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            dialog.show();
            // Runs after show, so the bottom gravity replaces the centre gravity set above.
            window.setGravity(Gravity.BOTTOM);

            // Pausing first and then releasing the shared GSYVideoManager players stops playback
            // once the dialog is closed.
            dialog.setOnDismissListener((DialogInterface dialog1) -> {
                if (videoPlayer != null) {
                    videoPlayer.onVideoPause();
                }

                GSYVideoManager.releaseAllVideos();
            });
            // The dialog is already showing, so callers do not need to call show again.
            return dialog;
        }
    }
}
