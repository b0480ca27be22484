/*
 * Holds one history row's views under a LinearLayout root. inflate builds the row and hands it to
 * bind. bind checks iv_check, iv_cover, tv_time and tv_title in that order, and either returns a
 * binding with all four set or throws naming the first missing one.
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
 * Binding of layout item_history: one reading-history row, the selection mark shown in edit mode,
 * the cover, the title and the time it was read.
 */
public final class ItemHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivCheck;

    public final ImageView ivCover;

    public final TextView tvTime;

    public final TextView tvTitle;

    private ItemHistoryBinding(LinearLayout rootView, ImageView ivCheck, ImageView ivCover,
                               TextView tvTime, TextView tvTitle) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivCover = ivCover;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Passing the parent with attach set to false gives the row the parent's layout params
        // while leaving it unattached. When attachToParent is true the row is added here, so the
        // caller must not add it again: a view that already has a parent cannot be added.
        View root = inflater.inflate(R.layout.item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHistoryBinding bind(View rootView) {
        int id;
        // Every null lookup breaks here with id still holding the id just tried. For example, a
        // row without tv_time leaves id as R.id.tv_time, and the message names it.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if item_history's root is not a LinearLayout.
            return new ItemHistoryBinding((LinearLayout) rootView, ivCheck, ivCover, tvTime,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
