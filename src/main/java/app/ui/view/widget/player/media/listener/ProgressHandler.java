package app.ui.view.widget.player.media.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvevex.comic.mvvm.view.widget.player.MPVV;

/**
 * Reports MPVV's playing position to its progress listener every second while it plays; each
 * message schedules the next one.
 */
public final class ProgressHandler extends Handler {
    public static final long INTERVAL = 1000L;

    public final MPVV player;

    public ProgressHandler(MPVV player) {
        super(Looper.getMainLooper());
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        if (player.progressListener != null && player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
            player.progressListener.onProgress(player.getCurrentPosition());
        }
        sendEmptyMessageDelayed(msg.what, INTERVAL);
    }
}
