package app.ui.binding;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * Binding of layout fragment_youliao: the root SpringLayout (sl) around the video list (rv) and
 * the cover image (view) shown over it to users without VIP.
 */
public final class FragmentYouliaoBinding implements ViewBinding {
    public final SpringLayout rootView;

    public final RecyclerView rv;

    public final SpringLayout sl;

    public final ImageView view;

    public FragmentYouliaoBinding(SpringLayout rootView, RecyclerView rv, SpringLayout sl,
                                  ImageView view) {
        this.rootView = rootView;
        this.rv = rv;
        this.sl = sl;
        this.view = view;
    }

    @Override
    public SpringLayout getRoot() {
        return rootView;
    }
}
