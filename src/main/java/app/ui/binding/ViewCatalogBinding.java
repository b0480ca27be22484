package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor makes no checks. Fields hold what the caller passed, null included.
 */
public final class ViewCatalogBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView cover;

    public final ImageView back;

    public final ImageView share;

    public final LinearLayout linearLayout;

    public final RecyclerView recyclerView;

    public final TextView title;

    public final TextView tvId;

    public final TextView summary;

    public final ImageView parallax;

    /**
     * cover, back, share and parallax are all ImageView, and title, tvId and summary are all
     * TextView. Argument order alone decides which widget each field holds.
     */
    public ViewCatalogBinding(
            FrameLayout rootView,
            ImageView cover,
            ImageView back,
            ImageView share,
            LinearLayout header,
            LinearLayout linearLayout,
            RecyclerView recyclerView,
            TextView title,
            TextView tvId,
            TextView summary,
            ImageView parallax
    ) {
        this.rootView = rootView;
        this.cover = cover;
        this.back = back;
        this.share = share;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.title = title;
        this.tvId = tvId;
        this.summary = summary;
        this.parallax = parallax;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
