/*
 * Gathers the views of a shelf header. These include a banner, title and subtitle texts, a card, a
 * draggable floating action view, a frame with two images, a RecyclerView and a spring layout. The
 * constructor receives them already resolved, along with a content layout and a tab layout.
 * getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevex.comic.mvvm.view.widget.DragFloatActionView;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class ShelfHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Banner banner;

  public final TextView titleText;

  public final CardView cardView;

  public final DragFloatActionView floatButton;

  public final FrameLayout frameLayout;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final RecyclerView recyclerView;

  public final SpringLayout springLayout;

  public final TextView subtitleText;

  /**
   * Arguments are matched by position. The binding sets no adapter or layout manager on
   * recyclerView, so the caller must supply both before it can show items.
   */
  public ShelfHeaderBinding(ConstraintLayout rootView, Banner banner,
      TextView titleText, ConstraintLayout contentLayout,
      CardView cardView, DragFloatActionView floatButton,
      FrameLayout frameLayout, ImageView imageView1, ImageView imageView2,
      LinearLayout tabLayout, RecyclerView recyclerView,
      SpringLayout springLayout, TextView subtitleText) {
    this.rootView = rootView;
    this.banner = banner;
    this.titleText = titleText;
    this.cardView = cardView;
    this.floatButton = floatButton;
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.recyclerView = recyclerView;
    this.springLayout = springLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
