package app.ui.view.widget.player.media.listener;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.welvevex.comic.mvvm.view.widget.player.MPVV;

/**
 * Keeps the video size in MPVV and sizes its TextureView to it: with the default scale type
 * (101) the video fits inside the view, centred, keeping its aspect ratio; with any other type
 * it covers the whole view, cropped.
 */
public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public static final int SCALE_FIT = 101;

    public final MPVV player;

    public VideoSizeListener(MPVV player) {
        this.player = player;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        player.videoWidth = width;
        player.videoHeight = height;
        int viewWidth = player.getWidth();
        int viewHeight = player.getHeight();
        if (width <= 0 || height <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float ratio = player.scaleType == SCALE_FIT
                ? Math.min(viewWidth * 1f / width, viewHeight * 1f / height)
                : Math.max(viewWidth * 1f / width, viewHeight * 1f / height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.round(width * ratio), Math.round(height * ratio));
        params.gravity = Gravity.CENTER;
        player.textureView.setLayoutParams(params);
    }
}
