package app.comic.main.mvvm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvevex.comic.R;

import app.ui.base.ChapterHolder;
import app.ui.binding.PlayerBinding;

/**
 * Full-screen video list; items are the video urls. Each bound item shows its cover until its
 * player starts, and is handed to onPreparedListener, which picks the player to use.
 */
public final class VideoAdapter extends ChapterHolder<PlayerBinding, String> {
    public final Context context;
    public OnPreparedListener onPreparedListener;

    public interface OnPreparedListener {
        void onBind(PlayerBinding binding);
    }

    public VideoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PlayerBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return PlayerBinding.bind(inflater.inflate(R.layout.player_item, parent, false));
    }

    @Override
    public void bind(PlayerBinding binding, String data, int position) {
        binding.bg.setVisibility(View.VISIBLE);
        binding.loading.setVisibility(View.GONE);
        if (onPreparedListener != null) {
            onPreparedListener.onBind(binding);
        }
    }
}
