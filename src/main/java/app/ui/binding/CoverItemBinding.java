/*
 * Binds a cover list item whose root is a ConstraintLayout. The static bind method looks up four
 * image views and four text views by resource ID in a fixed order and, when all are present,
 * passes them to the constructor as public final fields. The first missing view stops the search
 * and becomes a NullPointerException naming its resource, so a mismatched layout fails at bind
 * time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.iBookStar.R;
import androidx.viewbinding.ViewBinding;

public final class CoverItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView avatar;

    public final ImageView cornerMark;

    public final ImageView danmaku;

    public final ImageView icon;

    public final TextView author;

    public final TextView date;

    public final TextView msg;

    public final TextView name;

    public CoverItemBinding(
            ConstraintLayout rootView,
            ImageView avatar,
            ImageView cornerMark,
            ImageView danmaku,
            ImageView icon,
            TextView author,
            TextView date,
            TextView msg,
            TextView name
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.cornerMark = cornerMark;
        this.danmaku = danmaku;
        this.icon = icon;
        this.author = author;
        this.date = date;
        this.msg = msg;
        this.name = name;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must be the item's root and a ConstraintLayout. The cast at the end runs only after
     * all eight lookups succeed, so a wrong root type throws ClassCastException instead of the
     * missing-view error.
     */
    public static CoverItemBinding bind(View rootView) {
        // Holds the ID most recently tried, which after a break is the one that was missing.
        int id;
        // Each lookup records its ID so that a missing view can be named in the exception.
        missingId: {
            id = R.id.iv_avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) break missingId;

            id = R.id.iv_corner_mark;
            ImageView cornerMark = rootView.findViewById(id);
            if (cornerMark == null) break missingId;

            // Unlike its neighbours, this ID has no iv_ prefix, so renaming it in the layout means
            // editing this lookup as well.
            id = R.id.danmaku;
            ImageView danmaku = rootView.findViewById(id);
            if (danmaku == null) break missingId;

            id = R.id.iv_cover_icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) break missingId;

            id = R.id.tv_author;
            TextView author = rootView.findViewById(id);
            if (author == null) break missingId;

            id = R.id.tv_date;
            TextView date = rootView.findViewById(id);
            if (date == null) break missingId;

            id = R.id.tv_msg;
            TextView msg = rootView.findViewById(id);
            if (msg == null) break missingId;

            // The field name is filled from R.id.tv_cover_name, not from a view called name.
            id = R.id.tv_cover_name;
            TextView name = rootView.findViewById(id);
            if (name == null) break missingId;

            // Arguments go in the constructor's order, avatar through name. Both ImageView and
            // TextView appear four times, so reordering them here would still compile but bind the
            // wrong widgets.
            return new CoverItemBinding((ConstraintLayout) rootView, avatar, cornerMark, danmaku, icon, author, date, msg, name);
        }

        // getResourceName yields the full package:id/entry form. A missing tv_msg would thus be
        // reported by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
