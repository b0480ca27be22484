/*
 * Binds a video player layout whose root is a FrameLayout. The static bind method finds a
 * background view, a ProgressBar, a PlayPauseView, a shadow view and an MPVV by resource ID and
 * passes them to the constructor. The first view that is not found stops binding with a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.iBookStar.R;
import com.welvevex.comic.mvvm.view.widget.player.MPVV;
import com.welvevex.comic.mvvm.view.widget.player.PlayPauseView;
import androidx.viewbinding.ViewBinding;

public final class PlayerBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final View bg;

    public final ProgressBar loading;

    public final MPVV player;

    public final PlayPauseView playPause;

    public final View shadow;

    /**
     * Parameters are ordered bg, loading, playPause, shadow, player, matching the order of lookups
     * in bind rather than the order of the fields. Any direct caller must follow this order.
     */
    public PlayerBinding(
            FrameLayout rootView,
            View bg,
            ProgressBar loading,
            PlayPauseView playPause,
            View shadow,
            MPVV player
    ) {
        this.rootView = rootView;
        this.bg = bg;
        this.loading = loading;
        this.player = player;
        this.playPause = playPause;
        this.shadow = shadow;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must be the layout root and a FrameLayout. The cast happens only after all five
     * lookups succeed.
     */
    public static PlayerBinding bind(View rootView) {
        // Reassigned before each lookup, so after a break it holds the missing ID.
        int id;
        // Each lookup records its ID so that a missing view can be named in the exception.
        missingId: {
            id = R.id.bg;
            View bg = rootView.findViewById(id);
            if (bg == null) break missingId;

            id = R.id.loading;
            ProgressBar loading = rootView.findViewById(id);
            if (loading == null) break missingId;

            // The PlayPauseView is found under R.id.pp.
            id = R.id.pp;
            PlayPauseView playPause = rootView.findViewById(id);
            if (playPause == null) break missingId;

            id = R.id.shadow;
            View shadow = rootView.findViewById(id);
            if (shadow == null) break missingId;

            // The MPVV field player is looked up under R.id.video.
            id = R.id.video;
            MPVV player = rootView.findViewById(id);
            if (player == null) break missingId;

            return new PlayerBinding((FrameLayout) rootView, bg, loading, playPause, shadow, player);
        }

        // getResourceName returns the package:id/entry form, so a missing R.id.pp is reported with
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
