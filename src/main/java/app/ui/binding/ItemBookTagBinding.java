/*
 * Binds a tagged book card item. bind resolves a card, a cover image, a tag view and three texts
 * by id from an inflated root, and returns a binding that holds them in final fields. The root
 * ConstraintLayout is used both as rootView and as contentLayout, so those two fields refer to the
 * same object. A missing child stops bind with a NullPointerException that names the child's id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

import com.welvevex.comic.R;

public final class ItemBookTagBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final RatioImageView coverImage;

  public final TagView tagView;

  public final TextView titleText;

  public final TextView authorText;

  public final TextView countText;

  public ItemBookTagBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, CardView contentCard,
      RatioImageView coverImage, TagView tagView,
      TextView titleText, TextView authorText, TextView countText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.tagView = tagView;
    this.titleText = titleText;
    this.authorText = authorText;
    this.countText = countText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemBookTagBinding bind(View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of another type therefore fails at once with
      // ClassCastException and never reaches the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is recorded before findViewById, so a null result reports exactly this id. For example,
      // a layout that lacks tag_view passes the card_view and iv_cover checks and then reports
      // tag_view.
      id = R.id.card_view;
      CardView contentCard = (CardView) rootView.findViewById(id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RatioImageView coverImage = (RatioImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagView tagView = (TagView) rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // tv_desc fills authorText and tv_name fills countText. Changing either a field or an id
      // must keep this pairing intact.
      id = R.id.tv_desc;
      TextView authorText = (TextView) rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // rootView is cast again here, which yields the same object already held as contentLayout.
      return new ItemBookTagBinding((ConstraintLayout) rootView, contentLayout, contentCard,
          coverImage, tagView, titleText, authorText, countText);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
