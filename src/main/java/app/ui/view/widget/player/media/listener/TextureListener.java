package app.ui.view.widget.player.media.listener;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.welvevex.comic.mvvm.view.widget.player.MPVV;

/**
 * Hands the texture of MPVV's TextureView to the player: once it is available the url kept by
 * setUrl is prepared into it.
 */
public final class TextureListener implements TextureView.SurfaceTextureListener {
    public final MPVV player;

    public TextureListener(MPVV player) {
        this.player = player;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        player.surfaceTexture = surface;
        if (player.url != null) {
            player.prepare();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        player.surfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
