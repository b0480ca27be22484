/*
 * Holds direct references to the views of one comic detail screen, so callers can reach each view
 * without searching the hierarchy again. The constructor receives every view already resolved and
 * stores it in a public final field. Nothing in this class inflates a layout or calls
 * findViewById, so whoever builds it decides which views are passed. getRoot exposes the top
 * ConstraintLayout for the host to attach. Because every field is final and set once, the binding
 * always points at the same view objects for its whole lifetime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevex.comic.mvvm.view.widget.MarqueeButton;
import com.welvevex.comic.mvvm.view.widget.StretchTextView;
import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding only through getRoot. Every other member is a plain field, so reading one
 * costs no lookup and always yields the object that was passed to the constructor.
 */
public final class ComicDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MarqueeButton followButton;

  public final TextView titleText;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public final CardView coverCard;

  /**
   * An EditText whose text callers read and write on the widget itself. The binding keeps no copy
   * of the content, so there is nothing here to keep in sync.
   */
  public final EditText searchInput;

  public final FrameLayout topLayer;

  public final FrameLayout bottomLayer;

  public final FrameLayout middleLayer;

  public final FrameLayout emptyLayer;

  public final ImageView avatarImage;

  public final ImageView shareImage;

  public final ImageView favoriteImage;

  /**
   * A RatioImageView from the tools widget library. Its sizing rules live in that class; the
   * binding only holds the reference.
   */
  public final RatioImageView coverImage;

  public final ImageView backImage;

  public final ImageView menuImage;

  public final ImageView closeImage;

  public final ImageView playImage;

  public final LinearLayout actionBar;

  public final CardView infoCard;

  public final ConstraintLayout footerLayout;

  public final LinearLayout tabLayout;

  public final LinearLayout chapterLayout;

  public final LinearLayout commentLayout;

  public final LinearLayout ratingLayout;

  public final LinearLayout tagLayout;

  public final LinearLayout signLayout;

  public final LinearLayout buttonLayout;

  public final SpringScrollView scrollView;

  public final TextView countText;

  public final ImageView hintImage;

  public final RelativeLayout overlayLayout;

  /**
   * These are three separate RecyclerView references. The binding sets no adapter or layout
   * manager on any of them, so each needs both from the caller before it can show items.
   */
  public final RecyclerView listView;

  public final RecyclerView gridView;

  public final RecyclerView pagerView;

  public final SpringLayout springLayout;

  public final TagView tagView;

  public final TextView authorText;

  public final TextView summaryText;

  public final StretchTextView statusText;

  public final TextView timeText;

  public final TextView sizeText;

  public final TextView ratioText;

  public final TextView pageText;

  public final TextView subText;

  public final View divider;

  public final View dividerTop;

  public final View dividerBottom;

  /**
   * Arguments are matched by position only. Many share a type, such as the ImageView, TextView and
   * LinearLayout runs, so swapping two of the same type still compiles but wires the wrong view
   * into a field.
   */
  public ComicDetailBinding(ConstraintLayout rootView,
      Banner banner,
      MarqueeButton followButton, TextView titleText,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      CardView coverCard, CardView extraCard, EditText searchInput,
      FrameLayout topLayer, FrameLayout bottomLayer,
      FrameLayout middleLayer, FrameLayout emptyLayer,
      ImageView avatarImage, ImageView extraImage,
      ImageView shareImage, ImageView favoriteImage,
      RatioImageView coverImage, ImageView backImage,
      ImageView extraImage2, ImageView menuImage,
      ImageView closeImage, ImageView playImage,
      LinearLayout actionBar, CardView infoCard,
      ConstraintLayout footerLayout, LinearLayout tabLayout,
      LinearLayout chapterLayout, LinearLayout commentLayout,
      LinearLayout ratingLayout, LinearLayout tagLayout,
      LinearLayout extraLayout, LinearLayout signLayout,
      LinearLayout buttonLayout, LinearLayout extraLayout2,
      SpringScrollView scrollView, TextView countText,
      ImageView hintImage, RelativeLayout overlayLayout,
      RecyclerView listView, RecyclerView gridView,
      RecyclerView pagerView, SpringLayout springLayout,
      TagView tagView, TextView extraText, TextView authorText,
      TextView summaryText, StretchTextView statusText,
      TextView timeText, TextView sizeText, TextView ratioText,
      TextView pageText, TextView subText, View divider,
      View dividerTop, View dividerBottom) {
    // rootView is the view that getRoot hands back. The other fields are independent references and are
    // not looked up again later.
    this.rootView = rootView;
    this.followButton = followButton;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.coverCard = coverCard;
    this.searchInput = searchInput;
    this.topLayer = topLayer;
    this.bottomLayer = bottomLayer;
    this.middleLayer = middleLayer;
    this.emptyLayer = emptyLayer;
    this.avatarImage = avatarImage;
    this.shareImage = shareImage;
    this.favoriteImage = favoriteImage;
    this.coverImage = coverImage;
    this.backImage = backImage;
    this.menuImage = menuImage;
    this.closeImage = closeImage;
    this.playImage = playImage;
    this.actionBar = actionBar;
    this.infoCard = infoCard;
    this.footerLayout = footerLayout;
    this.tabLayout = tabLayout;
    this.chapterLayout = chapterLayout;
    this.commentLayout = commentLayout;
    this.ratingLayout = ratingLayout;
    this.tagLayout = tagLayout;
    this.signLayout = signLayout;
    this.buttonLayout = buttonLayout;
    this.scrollView = scrollView;
    this.countText = countText;
    this.hintImage = hintImage;
    this.overlayLayout = overlayLayout;
    this.listView = listView;
    this.gridView = gridView;
    this.pagerView = pagerView;
    this.springLayout = springLayout;
    this.tagView = tagView;
    this.authorText = authorText;
    this.summaryText = summaryText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.sizeText = sizeText;
    this.ratioText = ratioText;
    this.pageText = pageText;
    this.subText = subText;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Returns the exact object passed as rootView, unchanged, so the host attaches the same
   * ConstraintLayout the binding was built with.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
