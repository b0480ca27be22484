/*
 * Gathers the views of a book detail screen whose root is a FrameLayout, among them image views,
 * text views, a sort row and a RecyclerView, in public final fields. Nothing here looks views up;
 * a caller supplies all of them to the constructor and then reads the fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BookDetailBinding2 implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView ivSkip;

    public final ImageView ivSort;

    public final ImageView ivTarget;

    public final LinearLayout llSort;

    /**
     * Only the reference is kept. No adapter or layout manager is set here, so the caller must
     * configure the list before it shows anything.
     */
    public final RecyclerView recyclerView;

    public final TextView tvCount;

    public final TextView tvName;

    public final TextView tvSort;

    public final ImageView tvStatus;

    /**
     * ivSkip, ivSort, ivTarget and tvStatus are all ImageView, and tvCount, tvName and tvSort are all
     * TextView. Argument order alone decides which widget each field holds.
     */
    public BookDetailBinding2(
            FrameLayout rootView,
            ImageView ivSkip,
            ImageView ivSort,
            ImageView ivTarget,
            LinearLayout header,
            LinearLayout llSort,
            RecyclerView recyclerView,
            TextView tvCount,
            TextView tvName,
            TextView tvSort,
            ImageView tvStatus
    ) {
        // Each assignment copies a reference without checking it, so a null argument stays null in
        // its field and fails only when that field is used.
        this.rootView = rootView;
        this.ivSkip = ivSkip;
        this.ivSort = ivSort;
        this.ivTarget = ivTarget;
        this.llSort = llSort;
        this.recyclerView = recyclerView;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvSort = tvSort;
        this.tvStatus = tvStatus;
    }

    @Override
    public View getRoot() {
        // Returns the FrameLayout root, which can be passed wherever the screen's top-level View
        // is needed, such as setContentView.
        return rootView;
    }

}
