package app.ui.view.widget.player.media.listener;

import android.media.MediaPlayer;

import com.welvevex.comic.mvvm.view.widget.player.MPVV;

/**
 * Starts MPVV as soon as its player is prepared.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MPVV player;

    public PreparedListener(MPVV player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        player.start();
    }
}
