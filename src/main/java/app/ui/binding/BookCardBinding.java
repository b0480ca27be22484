/*
 * Holds typed references to the views of a book card whose root is a ConstraintLayout, so callers
 * read fields instead of searching the tree. The static bind looks up each required child by
 * resource ID in a fixed order, stops at the first one it cannot find and throws with that ID's
 * resource name. When every lookup succeeds, bind passes the views to the constructor, which
 * stores them in final fields. getRoot then gives back the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.iBookStar.R;
import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

public final class BookCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * bind passes the same root object here as for rootLayout, so in a bound card both fields
     * refer to one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RatioImageView coverImage;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TagView tagView;

    /**
     * bind fills this with the view whose ID is tv_type.
     */
    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView titleText;

    public BookCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull CardView carCover, @NonNull RatioImageView coverImage, @NonNull TextView summaryText, @NonNull LinearLayout footerLayout, @NonNull TagView tagView, @NonNull TextView authorText, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.summaryText = summaryText;
        this.tagView = tagView;
        this.authorText = authorText;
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

    @NonNull
    public static BookCardBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break out of the block, it still holds the ID
        // of the view that was not found.
        int id;
        missingId: {
            // The cast runs first, so a root that is not a ConstraintLayout throws
            // ClassCastException before any child is searched.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // car_cover and tv_info_list are required like the others: if either is absent, bind
            // throws even though the other views exist.
            id = R.id.car_cover;
            CardView carCover = rootView.findViewById(id);
            if (carCover == null) {
                break missingId;
            }

            id = R.id.iv_book_img;
            RatioImageView ivBookImg = rootView.findViewById(id);
            if (ivBookImg == null) {
                break missingId;
            }

            id = R.id.tv_book_content;
            TextView tvBookContent = rootView.findViewById(id);
            if (tvBookContent == null) {
                break missingId;
            }

            id = R.id.tv_info_list;
            LinearLayout tvInfoList = rootView.findViewById(id);
            if (tvInfoList == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TagView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // Only this last branch builds the binding, so reaching the code after the block
            // always means some lookup failed; for example, with no tv_tag in the layout, id holds
            // R.id.tv_tag, tv_type and tv_title are never searched, and the message ends with that
            // ID's full resource name.
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle != null) {
                return new BookCardBinding((ConstraintLayout) rootView, rootLayout, carCover, ivBookImg,
                        tvBookContent, tvInfoList, tvTag, tvType, tvTitle);
            }
        }
        // The local String may reuse the block label's name because Java keeps labels in a
        // separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
