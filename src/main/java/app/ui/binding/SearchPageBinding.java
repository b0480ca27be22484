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

/**
 * Holds the views of a layout with a LinearLayout root. Fields are final, so a layout that is
 * inflated again needs a new binding.
 */
public final class SearchPageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final LinearLayout hotLayout;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final NestedScrollView scrollView;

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
     * Parameters map by position, not by name. searchIcon takes imageView and clearIcon takes
     * imageView1. linearLayout through linearLayout3 fill historyLayout, hotLayout, resultLayout
     * and emptyLayout in that order. recyclerView1 and recyclerView2 become historyList and
     * hotList. Matching types let a reorder compile while binding the wrong views.
     */
    public SearchPageBinding(@NonNull LinearLayout rootLayout, @NonNull EditText searchEdit, @NonNull FrameLayout frameLayout, @NonNull ImageView iconView, @NonNull ImageView imageView, @NonNull ImageView imageView1, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull NestedScrollView scrollView, @NonNull SpaceRecyclerView recyclerView, @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2, @NonNull SpringLayout springLayout, @NonNull TagView tagView, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.searchEdit = searchEdit;
        this.frameLayout = frameLayout;
        this.searchIcon = imageView;
        this.clearIcon = imageView1;
        this.historyLayout = linearLayout;
        this.hotLayout = linearLayout1;
        this.resultLayout = linearLayout2;
        this.emptyLayout = linearLayout3;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.historyList = recyclerView1;
        this.hotList = recyclerView2;
        this.springLayout = springLayout;
        this.tagView = tagView;
        this.titleText = textView;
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
