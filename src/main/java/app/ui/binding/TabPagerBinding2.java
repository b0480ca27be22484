/*
 * Holds typed references to a tabbed pager screen under a FrameLayout root: a draggable action
 * view, nested frames, an ImageView, a LinearLayout, a TabLayout and a ViewPager. The constructor
 * copies each argument into its same-named field and does no lookup, so the caller provides every
 * view. getRoot returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvevex.comic.mvvm.view.widget.DragFloatActionView;
import com.welvevex.comic.mvvm.view.widget.MyFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final DragFloatActionView dragButton;

    /**
     * frameLayout and containerLayout are both FrameLayouts, set from the third and fifth
     * arguments.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The project's MyFrameLayout, passed between the two plain FrameLayout arguments.
     */
    @NonNull
    public final MyFrameLayout myFrameLayout;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * tabLayout and viewPager are stored separately; any linking of the tabs to the pager happens
     * outside this class.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Three FrameLayout-typed arguments sit close together, so a reordered call compiles while
     * binding the wrong frames.
     */
    public TabPagerBinding2(@NonNull FrameLayout rootLayout, @NonNull DragFloatActionView dragButton, @NonNull FrameLayout frameLayout, @NonNull MyFrameLayout myFrameLayout, @NonNull FrameLayout containerLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.dragButton = dragButton;
        this.frameLayout = frameLayout;
        this.myFrameLayout = myFrameLayout;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * getRoot returns the root FrameLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
