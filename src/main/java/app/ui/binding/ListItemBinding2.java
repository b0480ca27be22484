/*
 * Holds views of a list row whose root is a ConstraintLayout, among them an add wrapper, its icon
 * and four text views, all in public final fields that the caller fills through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout addWrapper;

    public final ImageView addIcon;

    public final TextView desc;

    public final TextView subtitle;

    public final TextView badge;

    public final TextView extra;

    /**
     * Parameters are positional. Six TextView arguments sit next to each other, from cornerMark to
     * extra, so passing them out of order compiles and silently binds the wrong text views.
     */
    public ListItemBinding2(
            ConstraintLayout rootView,
            ConstraintLayout box,
            FrameLayout addWrapper,
            ImageView addIcon,
            ImageView avatar,
            TextView cornerMark,
            TextView desc,
            TextView title,
            TextView subtitle,
            TextView badge,
            TextView extra
    ) {
        this.rootView = rootView;
        this.addWrapper = addWrapper;
        this.addIcon = addIcon;
        this.desc = desc;
        this.subtitle = subtitle;
        this.badge = badge;
        this.extra = extra;
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed as rootView.
        return rootView;
    }

}
