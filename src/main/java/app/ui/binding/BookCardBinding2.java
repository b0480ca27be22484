/*
 * Binds a book card layout whose root is a ConstraintLayout. The static bind method looks up each
 * child by resource ID in a fixed order and, once all nine are found, passes them to the
 * constructor, which stores them in public final fields. The first lookup that returns null ends
 * the search, and that ID becomes a NullPointerException naming the view. A layout that lacks any
 * of these views therefore fails at bind time instead of later, when a field is used.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.iBookStar.R;
import com.melvitix.tools.widget.tag.TagView;
import androidx.viewbinding.ViewBinding;

public final class BookCardBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView cover;

    public final ImageView badge;

    public final TextView author;

    public final TagView tags;

    public final TextView date;

    public final TextView status;

    public final TextView title;

    /**
     * Every argument is positional, and several share a type (two ImageView, four TextView), so
     * only the order of the arguments decides which widget each field holds.
     */
    public BookCardBinding2(
            ConstraintLayout rootView,
            CardView card,
            FrameLayout container,
            ImageView cover,
            ImageView badge,
            TextView author,
            TagView tags,
            TextView date,
            TextView status,
            TextView title
    ) {
        this.rootView = rootView;
        this.cover = cover;
        this.badge = badge;
        this.author = author;
        this.tags = tags;
        this.date = date;
        this.status = status;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must be the card layout's own root and must be a ConstraintLayout. The cast happens
     * only after all nine lookups succeed, so a root of another type throws ClassCastException
     * rather than the missing-view error.
     */
    public static BookCardBinding2 bind(View rootView) {
        // id always holds the last ID tried, so after a break it names exactly the view that was
        // not found.
        int id;
        // Each lookup records its ID so that a missing view can be named in the exception.
        missingId: {
            id = R.id.card;
            CardView card = rootView.findViewById(id);
            if (card == null) break missingId;

            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) break missingId;

            id = R.id.cover;
            ImageView cover = rootView.findViewById(id);
            if (cover == null) break missingId;

            // Lookups run in source order. If both iv_badge and tv_source were absent, only
            // iv_badge, the earlier one, would appear in the message.
            id = R.id.iv_badge;
            ImageView badge = rootView.findViewById(id);
            if (badge == null) break missingId;

            id = R.id.tv_source;
            TextView author = rootView.findViewById(id);
            if (author == null) break missingId;

            id = R.id.tags;
            TagView tags = rootView.findViewById(id);
            if (tags == null) break missingId;

            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) break missingId;

            id = R.id.tv_status;
            TextView status = rootView.findViewById(id);
            if (status == null) break missingId;

            id = R.id.tv_title;
            TextView title = rootView.findViewById(id);
            if (title == null) break missingId;

            return new BookCardBinding2((ConstraintLayout) rootView, card, container, cover, badge, author, tags, date, status, title);
        }

        // getResourceName turns the int ID into its full name of the form package:id/entry. A
        // missing tv_title would therefore read "Missing required view with ID: " followed by that
        // full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
