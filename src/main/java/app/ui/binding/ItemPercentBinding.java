/*
 * Keeps the views of a FrameLayout-rooted item that pairs a title with a PercentView, five
 * numbered text views and a divider. Every view arrives through the constructor and stays in a
 * final field. getRoot returns the frame so the caller can attach the whole item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvevex.comic.mvvm.view.widget.PercentView;

import androidx.viewbinding.ViewBinding;

public final class ItemPercentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView titleText;

  public final PercentView percentView;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;

  public final View divider;

  /**
   * Five TextView parameters follow percentView in a row, so their order alone decides which view
   * becomes text1 through text5.
   */
  public ItemPercentBinding(FrameLayout rootView, TextView titleText,
      PercentView percentView, TextView text1, TextView text2,
      TextView text3, TextView text4, TextView text5,
      View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.percentView = percentView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
