/*
 * Keeps the views of a layout with a bottom navigation bar: a RelativeLayout root, the
 * BottomNavigationBar, a content RelativeLayout and an OpenBookView, all supplied by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.welvevex.comic.mvvm.view.widget.OpenBookView;
import com.melvitix.tools.widget.BottomNavigationBar;
import androidx.viewbinding.ViewBinding;

public final class BottomBarBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final BottomNavigationBar bottomBar;

    public final RelativeLayout contentView;

    public final OpenBookView openBookTab;

    /**
     * Arguments are positional, and contentView comes last, after openBookTab, which is not the
     * order of the fields. Callers must follow this parameter list.
     */
    public BottomBarBinding(
            RelativeLayout rootView,
            BottomNavigationBar bottomBar,
            FrameLayout frameLayout,
            OpenBookView openBookTab,
            RelativeLayout contentView
    ) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.contentView = contentView;
        this.openBookTab = openBookTab;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
