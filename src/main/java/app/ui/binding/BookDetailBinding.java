/*
 * Groups the views of a book detail layout under a LinearLayout root as final typed fields. The
 * constructor sets each field from the argument of the same name and does no lookup or check of
 * its own, so the caller must supply every view. getRoot returns the root for attaching to a
 * parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

public final class BookDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView avatarImage;

    /**
     * A RoundImageView kept apart from the plain ImageView fields above it.
     */
    @NonNull
    public final RoundImageView avatarView;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    /**
     * Three ImageView and five TextView arguments share their types, so swapping two of them still
     * compiles and binds the wrong views; keep call sites in this order.
     */
    public BookDetailBinding(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull ImageView coverImage, @NonNull ImageView badgeImage, @NonNull ImageView avatarImage, @NonNull RoundImageView avatarView, @NonNull TagView tagView, @NonNull TextView titleText, @NonNull TextView authorText, @NonNull TextView commentText, @NonNull TextView ratingText, @NonNull TextView countText, @NonNull TextView dateText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.avatarImage = avatarImage;
        this.avatarView = avatarView;
        this.tagView = tagView;
        this.titleText = titleText;
        this.authorText = authorText;
        this.commentText = commentText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.dateText = dateText;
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
