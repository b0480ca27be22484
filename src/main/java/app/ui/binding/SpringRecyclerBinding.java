/*
 * Exposes a LinearLayout root and its FrameLayout, ImageView, SpaceRecyclerView, SpringLayout and
 * TextView as final fields. The constructor stores the caller's views one to one, with no lookup
 * or check of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvevex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class SpringRecyclerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SpaceRecyclerView recyclerView;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TextView textView;

    /**
     * Every argument has a distinct type, so a reordered call fails to compile rather than binding
     * the wrong view.
     */
    public SpringRecyclerBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull SpaceRecyclerView recyclerView, @NonNull SpringLayout springLayout, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.springLayout = springLayout;
        this.textView = textView;
    }

    /**
     * getRoot returns rootLayout, the view callers attach or hand to a container.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
