/*
 * Holds typed references to a search page under a LinearLayout root: the search field and its
 * icons, history, hot, result and empty sections, a NestedScrollView, three lists, a SpringLayout,
 * a TagView and a title. The constructor copies its arguments into final fields with no lookup of
 * its own, so callers supply every view in order. getRoot returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

public final class SearchPageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * searchIcon and clearIcon take the fifth and sixth arguments, the last two of three ImageView
     * arguments.
     */
    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView clearIcon;

    /**
     * The four LinearLayout fields take arguments seven to ten in declaration order: history, hot,
     * result, empty.
     */
    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final LinearLayout hotLayout;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * An androidx NestedScrollView, separate from the SpringLayout held in springLayout.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The project's SpaceRecyclerView; historyList and hotList are plain RecyclerViews bound by
     * position after it.
     */
    @NonNull
    public final SpaceRecyclerView recyclerView;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final RecyclerView hotList;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final TextView titleText;

    /**
     * Each argument is stored in the field of the same name. Matching types let a reorder compile
     * while binding the wrong views.
     */
    public SearchPageBinding(@NonNull LinearLayout rootLayout, @NonNull EditText searchEdit, @NonNull FrameLayout frameLayout, @NonNull ImageView iconView, @NonNull ImageView searchIcon, @NonNull ImageView clearIcon, @NonNull LinearLayout historyLayout, @NonNull LinearLayout hotLayout, @NonNull LinearLayout resultLayout, @NonNull LinearLayout emptyLayout, @NonNull NestedScrollView scrollView, @NonNull SpaceRecyclerView recyclerView, @NonNull RecyclerView historyList, @NonNull RecyclerView hotList, @NonNull SpringLayout springLayout, @NonNull TagView tagView, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.searchEdit = searchEdit;
        this.frameLayout = frameLayout;
        // Set from the fifth argument, not from the fourth ImageView argument.
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.historyLayout = historyLayout;
        this.hotLayout = hotLayout;
        this.resultLayout = resultLayout;
        this.emptyLayout = emptyLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.historyList = historyList;
        this.hotList = hotList;
        this.springLayout = springLayout;
        this.tagView = tagView;
        this.titleText = titleText;
    }

    /**
     * getRoot returns rootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
