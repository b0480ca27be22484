/*
 * Holds typed references to a search header under a RelativeLayout root: a search field, icons,
 * four LinearLayout sections, a nested RelativeLayout, a RecyclerView inside a SpringLayout, and
 * three TextViews. The constructor stores its arguments in fields of the same name and does no
 * lookup of its own. getRoot returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final EditText searchEdit;

    /**
     * frameLayout and containerLayout are both FrameLayouts, taking the third and fourth
     * arguments.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout containerLayout;

    /**
     * iconView and closeIcon are both ImageViews, told apart only by argument order.
     */
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView closeIcon;

    /**
     * The four LinearLayout fields take arguments seven to ten in declaration order.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * A RelativeLayout inside the root, distinct from rootLayout even though it has the same type.
     */
    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SpringLayout springLayout;

    /**
     * titleText, tagText and countText take the three TextView arguments in order.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView countText;

    /**
     * Seventeen arguments with many repeated types; a swapped pair compiles and binds the wrong
     * views, so keep call sites in this order.
     */
    public SearchHeaderBinding(@NonNull RelativeLayout rootLayout, @NonNull EditText searchEdit, @NonNull FrameLayout frameLayout, @NonNull FrameLayout containerLayout, @NonNull ImageView iconView, @NonNull ImageView closeIcon, @NonNull LinearLayout linearLayout, @NonNull LinearLayout tagLayout, @NonNull LinearLayout footerLayout, @NonNull LinearLayout headerLayout, @NonNull RelativeLayout rightLayout, @NonNull RecyclerView listView, @NonNull SpringLayout springLayout, @NonNull TextView titleText, @NonNull TextView tagText, @NonNull TextView countText, @NonNull View view) {
        this.rootLayout = rootLayout;
        this.searchEdit = searchEdit;
        this.frameLayout = frameLayout;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.closeIcon = closeIcon;
        this.linearLayout = linearLayout;
        this.tagLayout = tagLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.rightLayout = rightLayout;
        this.listView = listView;
        this.springLayout = springLayout;
        this.titleText = titleText;
        this.tagText = tagText;
        this.countText = countText;
    }

    /**
     * getRoot returns the RelativeLayout root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
