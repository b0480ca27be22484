/*
 * Binds a chapter list item whose root is a LinearLayout. The static bind method looks up eight
 * children by resource ID in a fixed order and hands them to the constructor as public final
 * fields. If any lookup returns null, the search stops and a NullPointerException names the
 * missing resource, so a layout that drifts from this class fails as soon as it is bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iBookStar.R;
import com.melvitix.tools.widget.RoundImageView;
import androidx.viewbinding.ViewBinding;

public final class ChapterItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView cornerMark;

    public final ImageView icon;

    public final RoundImageView avatar;

    public final TextView date;

    public final TextView name;

    public final TextView size;

    public final TextView time;

    public final View viewLine;

    public ChapterItemBinding(
            LinearLayout rootView,
            ImageView cornerMark,
            ImageView icon,
            RoundImageView avatar,
            TextView date,
            TextView name,
            TextView size,
            TextView time,
            View viewLine
    ) {
        this.rootView = rootView;
        this.cornerMark = cornerMark;
        this.icon = icon;
        this.avatar = avatar;
        this.date = date;
        this.name = name;
        this.size = size;
        this.time = time;
        this.viewLine = viewLine;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must be the item's root and a LinearLayout. The cast runs only after every lookup
     * has succeeded, so a wrong root type gives ClassCastException rather than the missing-view
     * message.
     */
    public static ChapterItemBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a break it holds exactly the ID that was
        // not found.
        int id;
        // Each lookup records its ID so that a missing view can be named in the exception.
        missingId: {
            id = R.id.iv_corner;
            ImageView cornerMark = rootView.findViewById(id);
            if (cornerMark == null) break missingId;

            id = R.id.iv_item_icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) break missingId;

            id = R.id.riv_avatar;
            RoundImageView avatar = rootView.findViewById(id);
            if (avatar == null) break missingId;

            // The field named date is filled from R.id.tv_content, so text set through date
            // appears in that view.
            id = R.id.tv_content;
            TextView date = rootView.findViewById(id);
            if (date == null) break missingId;

            id = R.id.tv_chapter_name;
            TextView name = rootView.findViewById(id);
            if (name == null) break missingId;

            id = R.id.tv_size;
            TextView size = rootView.findViewById(id);
            if (size == null) break missingId;

            id = R.id.tv_time;
            TextView time = rootView.findViewById(id);
            if (time == null) break missingId;

            // viewLine is kept as a plain View, so only View methods such as setVisibility are
            // available without a cast.
            id = R.id.viewLine;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) break missingId;

            return new ChapterItemBinding((LinearLayout) rootView, cornerMark, icon, avatar, date, name, size, time, viewLine);
        }

        // getResourceName gives the full package:id/entry name. A missing viewLine would therefore
        // be reported by its full resource name after "Missing required view with ID: ".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
