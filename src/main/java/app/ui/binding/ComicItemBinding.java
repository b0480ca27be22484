/*
 * View binding for the comic grid cell. inflate builds the layout and hands the root to bind,
 * which finds the three children by id and throws a NullPointerException naming the first missing
 * one. Callers use ivCover, ivDelete and tvTitle directly from the returned object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welvevex.comic.R;

/**
 * Binding of layout comic_item: one cell of a comic grid, the cover over the title, plus the mark
 * shown on the cover while the list is being edited.
 */
public final class ComicItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivCover;

    public final ImageView ivDelete;

    public final TextView tvTitle;

    private ComicItemBinding(LinearLayout rootView, ImageView ivCover, ImageView ivDelete,
                             TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivDelete = ivDelete;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ComicItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Inflated with the parent for layout params but not attached; it is added only when
        // attachToParent is true. RecyclerView adds rows itself, so adapters pass false.
        View root = inflater.inflate(R.layout.comic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComicItemBinding bind(View rootView) {
        int id;
        // Labelled block: each break skips the return with id holding the failed lookup, so a
        // layout without iv_delete ends here with id set to R.id.iv_delete.
        missingId: {
            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // children were found.
            return new ComicItemBinding((LinearLayout) rootView, ivCover, ivDelete, tvTitle);
        }
        // getResourceName gives the missing id's full package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
