/*
 * Stores the views of a book info row, rooted at a LinearLayout, for direct field access. The
 * constructor takes every view already resolved and keeps each one in a final field. getRoot hands
 * back the root so the caller can attach the whole row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.tools.widget.RoundImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemBookInfoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView badgeImage;

  public final ImageView coverImage;

  public final LinearLayout infoLayout;

  public final LinearLayout tagLayout;

  public final RoundImageView avatarImage;

  public final TextView titleText;

  public final TextView authorText;

  public final TextView summaryText;

  public final TextView countText;

  /**
   * Order alone decides which view lands in which field. Several parameters share a type: two
   * ImageView, two LinearLayout and four TextView arguments.
   */
  public ItemBookInfoBinding(LinearLayout rootView, ImageView badgeImage,
      ImageView coverImage, LinearLayout infoLayout,
      LinearLayout tagLayout, RoundImageView avatarImage,
      TextView titleText, TextView authorText, TextView summaryText,
      TextView countText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.tagLayout = tagLayout;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.authorText = authorText;
    this.summaryText = summaryText;
    this.countText = countText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
