/*
 * Gives an avatar list item typed access to its icon, round avatar, name and info views. bind
 * searches an already inflated item view for each child by id in a fixed order. It then either
 * builds the binding from the four children plus the root, or throws and names the id it could not
 * find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvevex.comic.R;
import com.welvevex.comic.mvvm.view.widget.StretchTextView;
import com.melvitix.tools.widget.RoundImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemAvatarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final RoundImageView avatarImage;

  public final StretchTextView nameText;

  public final TextView infoText;

  public ItemAvatarBinding(ConstraintLayout rootView, ImageView imageView,
      RoundImageView avatarImage, StretchTextView nameText,
      TextView infoText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.infoText = infoText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up children in the order icon, avatar, content, info. id is reassigned before each
   * lookup, so it always holds the id that was checked last.
   */
  public static ItemAvatarBinding bind(View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    // The labeled block replaces nested ifs. Each break skips the return and lands on the throw,
    // with id still set to the lookup that returned null.
    missingId: {
      id = R.id.iv_item_icon;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.riv_avatar_image;
      RoundImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      StretchTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, not the missing-view error.
      return new ItemAvatarBinding((ConstraintLayout) rootView, imageView, avatarImage, nameText,
          infoText);
    }
    // getResourceName returns the package:type/entry form. For example, a layout without tv_info
    // yields a message ending in id/tv_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
