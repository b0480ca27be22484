/*
 * Holds the two images and five text views of an item laid out in a ConstraintLayout that also
 * uses a Group and a Guideline. The constructor receives the full set of views, including the
 * background, group, guideline, icon, info layout and divider. The images, texts and root are read
 * back through final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class ItemGuidelineBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;

  /**
   * The text arguments are positional. The first four come before divider and text5 comes after
   * it, so callers must keep that order to fill text1 through text5 correctly.
   */
  public ItemGuidelineBinding(ConstraintLayout rootView, View cardBackground,
      ImageView imageView1, ImageView imageView2, Group button,
      Guideline guideline, ImageView icon, LinearLayout infoLayout,
      TextView text1, TextView text2, TextView text3,
      TextView text4, View divider, TextView text5) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
