/*
 * Exposes a LinearLayout root holding a FrameLayout, a SpaceRecyclerView and a SpringLayout as
 * final fields set by the constructor from views the caller supplies; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.welvevex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class SpringListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final SpaceRecyclerView recyclerView;

    @NonNull
    public final SpringLayout springLayout;

    /**
     * Stores each argument in its same-named field and does no lookup, so the caller must pass
     * views that really sit under rootLayout.
     */
    public SpringListBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull SpaceRecyclerView recyclerView, @NonNull SpringLayout springLayout) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.springLayout = springLayout;
    }

    /**
     * getRoot always returns rootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
