/*
 * Binds a cover item that has a card, three images and a title. bind finds the card, the three
 * image views and the title text in that order. It reuses the root ConstraintLayout as both
 * rootView and contentLayout. Any missing child makes bind throw a NullPointerException whose
 * message carries the resource name of that child's id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.welvevex.comic.R;

public final class ItemCoverBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView coverImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public ItemCoverBinding(ConstraintLayout rootView, CardView contentCard,
      ImageView coverImage, ImageView secondImage, ImageView thirdImage,
      ConstraintLayout contentLayout, TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * id is reassigned before each lookup, so the throw below always names the check that failed.
   */
  public static ItemCoverBinding bind(View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.card;
      CardView contentCard = rootView.findViewById(id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.iv_image3;
      ImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      // The root cast sits after the image lookups and before the title lookup. A root of another
      // type therefore throws ClassCastException only after the card and all three images were
      // found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_cover_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once as the content layout, so getRoot
      // and the contentLayout field return the same view.
      return new ItemCoverBinding(contentLayout, contentCard, coverImage, secondImage,
          thirdImage, contentLayout, titleText);
    }
    // Reached only through a break. For example, if only the third image is absent, id is
    // iv_image3 and the message ends in id/iv_image3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
