/*
 * When playback ends, reads the player's playListener at that moment and calls onStop. The
 * finished MediaPlayer argument is ignored, and with no listener set nothing happens.
 */
package app.ui.view.widget.player.media.listener;

import android.media.MediaPlayer;

import com.welvevex.comic.mvvm.view.widget.player.MPVV;

/**
 * Tells MPVV's play listener that playback reached its end.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final MPVV player;

    public CompletionListener(MPVV player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (player.playListener != null) {
            player.playListener.onStop();
        }
    }
}
