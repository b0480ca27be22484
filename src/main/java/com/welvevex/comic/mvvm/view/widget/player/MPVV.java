/*
 * Plays a video URL through a MediaPlayer that draws on a TextureView filling this FrameLayout.
 * The constructor wires the texture listener and the player's size, prepared and completion
 * listeners, each given this view, and starts a ProgressHandler with message 0. setUrl stores the
 * URL and calls prepare. prepare does nothing until surfaceTexture is non-null, and nothing in
 * this class assigns that field. start and pause notify playListener before acting on the player,
 * then set or clear the window's keep-screen-on flag.
 */
package com.welvevex.comic.mvvm.view.widget.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import core.base.common.activity.ViewModelLoader;

import app.ui.view.widget.player.media.listener.CompletionListener;
import app.ui.view.widget.player.media.listener.PreparedListener;
import app.ui.view.widget.player.media.listener.ProgressHandler;
import app.ui.view.widget.player.media.listener.TextureListener;
import app.ui.view.widget.player.media.listener.VideoSizeListener;

public final class MPVV extends FrameLayout {
    public int videoWidth;
    public int videoHeight;
    public TextureView textureView;
    public OnPlayListener playListener;
    public OnProgressListener progressListener;
    public MediaPlayer mediaPlayer;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public Handler handler;
    public float volume;
    public int scaleType = 101;
    public String url;
    public Context context;
    public Activity activity;

    public MPVV(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The resolved activity supplies the window whose keep-screen-on flag start and pause
        // change.
        activity = ViewModelLoader.getActivity(context);

        textureView = new TextureView(this.context);
        textureView.setSurfaceTextureListener(new TextureListener(this));
        textureView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        addView(textureView);

        // One player is created here and reused: prepare resets it before each new source instead
        // of making another.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));

        handler = new ProgressHandler(this);
        handler.sendEmptyMessage(0);
    }

    public final int getCurrentPosition() {
        // Returns 0 when there is no player. getDuration below does the same.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    public final int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setOnPlayListener(OnPlayListener listener) {
        playListener = listener;
    }

    public final void setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
    }

    public final void setScaleType(int playScaleType) {
        scaleType = playScaleType;
    }

    public final void setUrl(String url) {
        this.url = url;

        prepare();
    }


    public final void start() {
        if (mediaPlayer != null) {
            if (playListener != null) {
                playListener.onStart();
            }
            mediaPlayer.start();
            // The screen stays on while playing, and pause clears the flag.
            activity.getWindow().addFlags((int) WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public final void pause() {
        if (mediaPlayer != null) {
            if (playListener != null) {
                playListener.onPause();
            }
            mediaPlayer.pause();
            activity.getWindow().clearFlags((int) WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }


    public final void prepare() {
        if (surfaceTexture != null) {
            try {
                // reset returns the player to the Idle state, which setDataSource requires, so a
                // new URL can be loaded after an earlier one.
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Each prepare wraps the current texture in a new Surface and releases the one before.
                if (surface != null) {
                    surface.release();
                }
                surface = new Surface(surfaceTexture);
                mediaPlayer.setSurface(surface);
                mediaPlayer.setDataSource(url);
                // prepareAsync returns at once, and completion arrives through the
                // PreparedListener set in the constructor.
                mediaPlayer.prepareAsync();

                Log.d("mpvv", "prepareAsync");

                // onPrepare fires when preparation is requested, not when it finishes.
                if (playListener != null) {
                    playListener.onPrepare();
                }
            } catch (Exception e) {
                // Any failure here, such as a bad URL or a wrong player state, is only printed,
                // and no listener is told.
                e.printStackTrace();
            }
        }
    }

    /**
     * In this class, prepare, start and pause call onPrepare, onStart and onPause respectively.
     */
    public interface OnPlayListener {
        void onPrepare();

        void onStart();

        void onPause();

        void onStop();

        void onRelease();
    }

    public interface OnProgressListener {
        void onProgress(int current);
    }
}
