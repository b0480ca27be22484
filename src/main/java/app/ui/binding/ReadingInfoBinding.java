/*
 * Binds a reading info layout whose root is a LinearLayout to typed fields. The static bind
 * searches the root for each required child by resource ID in a fixed order, stops at the first
 * one it cannot find and throws with that ID's resource name. When every lookup succeeds, bind
 * passes the views to the constructor, which stores them in final fields. Several fields hold
 * views whose IDs differ from the field names, so check bind before relying on a name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iBookStar.R;
import com.welvevex.comic.mvvm.view.widget.StretchTextView;
import com.melvitix.tools.widget.RoundImageView;

import androidx.viewbinding.ViewBinding;

public final class ReadingInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView imageView;

    /**
     * bind passes the root itself here, so this field and rootLayout refer to the same view.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout readingInfoLayout;

    @NonNull
    public final RoundImageView avatarView;

    /**
     * bind fills this with the RecyclerView whose ID is rv_coder.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final StretchTextView stretchText;

    /**
     * bind maps tv_comment to infoText, tv_coder to dateText, tv_format to sizeText, tv_size to
     * statusText and tv_time to timeText.
     */
    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    public ReadingInfoBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView coverImage, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout readingInfoLayout, @NonNull RoundImageView avatarView, @NonNull RecyclerView listView, @NonNull StretchTextView stretchText, @NonNull TextView infoText, @NonNull TextView dateText, @NonNull TextView sizeText, @NonNull TextView statusText, @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.coverImage = coverImage;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.readingInfoLayout = readingInfoLayout;
        this.avatarView = avatarView;
        this.listView = listView;
        this.stretchText = stretchText;
        this.infoText = infoText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.timeText = timeText;
    }

    /**
     * Returns the root, which after bind is the same object as linearLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ReadingInfoBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break out of the block, it names the view that
        // was missing.
        int id;
        missingId: {
            // The first three lookups run before the root is cast, so a missing frame, iv_cover or
            // iv_item_bookcase_delete is reported even when the root is not a LinearLayout.
            id = R.id.frame;
            FrameLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_item_bookcase_delete;
            ImageView ivItemBookcaseDelete = rootView.findViewById(id);
            if (ivItemBookcaseDelete == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; reached only after the
            // first three children are found.
            LinearLayout rootLinear = (LinearLayout) rootView;

            id = R.id.root_reading_info;
            LinearLayout rootReadingInfo = rootView.findViewById(id);
            if (rootReadingInfo == null) {
                break missingId;
            }

            id = R.id.rv_avatar;
            RoundImageView rvAvatar = rootView.findViewById(id);
            if (rvAvatar == null) {
                break missingId;
            }

            // The view found under rv_coder becomes listView.
            id = R.id.rv_coder;
            RecyclerView rvCoder = rootView.findViewById(id);
            if (rvCoder == null) {
                break missingId;
            }

            id = R.id.stv_book_info;
            StretchTextView stvBookInfo = rootView.findViewById(id);
            if (stvBookInfo == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            // The view found under tv_coder becomes dateText, not a field named after the ID.
            id = R.id.tv_coder;
            TextView tvCoder = rootView.findViewById(id);
            if (tvCoder == null) {
                break missingId;
            }

            id = R.id.tv_format;
            TextView tvFormat = rootView.findViewById(id);
            if (tvFormat == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = rootView.findViewById(id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            // Only this branch returns, so falling out of the block always means a lookup failed;
            // for example, with no tv_format, id holds R.id.tv_format, tv_size and tv_time are
            // never searched, and the exception names tv_format.
            if (tvTime != null) {
                return new ReadingInfoBinding((LinearLayout) rootView, frame, ivCover,
                        ivItemBookcaseDelete, rootLinear, rootReadingInfo, rvAvatar,
                        rvCoder, stvBookInfo, tvComment, tvCoder, tvFormat,
                        tvSize, tvTime);
            }
        }
        // Only the first missing ID is reported, even when later ones are absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
