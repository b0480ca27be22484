/*
 * Binds a recommendation item rooted at a LinearLayout. bind fetches the cover image, source text,
 * tag view, description and title by id, in that order. The root is cast to LinearLayout and used
 * both as rootView and as infoLayout, so those two fields hold the same view. When a lookup
 * returns null, bind stops and throws a NullPointerException built from the resource name of the
 * failing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iBookStar.R;
import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

public final class ItemRecommendBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RatioImageView coverImage;

  public final TextView sourceText;

  public final LinearLayout infoLayout;

  public final TagView tagView;

  public final TextView descText;

  public final TextView titleText;

  public ItemRecommendBinding(LinearLayout rootView, RatioImageView coverImage,
      TextView sourceText, LinearLayout infoLayout, TagView tagView,
      TextView descText, TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.sourceText = sourceText;
    this.infoLayout = infoLayout;
    this.tagView = tagView;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * id is reassigned right before each findViewById, so the reported id always matches the check
   * that failed.
   */
  public static ItemRecommendBinding bind(View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      RatioImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView sourceText = rootView.findViewById(id);
      if (sourceText == null) {
        break missingId;
      }

      // The root serves as infoLayout. The cast comes between lookups, so a non-LinearLayout root
      // throws ClassCastException only after coverImage and sourceText were found.
      LinearLayout infoLayout = (LinearLayout) rootView;

      id = R.id.tag_view;
      TagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // infoLayout is passed both as the root and as the info layout argument.
      return new ItemRecommendBinding(infoLayout, coverImage, sourceText, infoLayout,
          tagView, descText, titleText);
    }
    // Reached only through a break. For example, a layout without tv_desc yields a message ending
    // in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
