/*
 * Holds typed references to the views of a home screen section with two banners under a
 * RelativeLayout root. The constructor copies its arguments into final fields and does no lookup,
 * so the caller builds every view and passes them in order. The scroll and list containers (a
 * SpringScrollView, a SpaceRecyclerView, a plain RecyclerView and a SpringLayout) are exposed side
 * by side. getRoot returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

import androidx.viewbinding.ViewBinding;

public final class HomeBannerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The first Banner argument; bottomBanner takes the second, so their order in the call decides
     * which is which.
     */
    @NonNull
    public final Banner topBanner;

    @NonNull
    public final Banner bottomBanner;

    /**
     * cardView and secondCard are both CardViews and are told apart only by argument position,
     * fourth and fifth.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView secondCard;

    /**
     * Takes the sixth argument; iconView takes the eighth.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView iconView;

    /**
     * The four LinearLayout fields take arguments nine to twelve in declaration order.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final SpringScrollView scrollView;

    /**
     * The project's SpaceRecyclerView, held separately from listView, which is a plain
     * RecyclerView.
     */
    @NonNull
    public final SpaceRecyclerView recyclerView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SpringLayout springLayout;

    /**
     * titleText, subtitleText and moreText take the TextView arguments at positions 17, 19 and 20.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView moreText;

    /**
     * Set from the last argument, an ImageView distinct from imageView and iconView.
     */
    @NonNull
    public final ImageView arrowIcon;

    /**
     * Parameters map by position. The
     * ImageView and TextView arguments share types, so a reorder compiles silently; keep the call
     * site in step with this order.
     */
    public HomeBannerBinding(@NonNull RelativeLayout rootLayout, @NonNull Banner topBanner, @NonNull Banner bottomBanner, @NonNull CardView cardView, @NonNull CardView secondCard, @NonNull ImageView imageView, @NonNull ImageView imageView3, @NonNull ImageView iconView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout middleLayout, @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout, @NonNull SpringScrollView scrollView, @NonNull SpaceRecyclerView recyclerView, @NonNull RecyclerView listView, @NonNull SpringLayout springLayout, @NonNull TextView titleText, @NonNull TextView titleText2, @NonNull TextView subtitleText, @NonNull TextView moreText, @NonNull ImageView arrowIcon) {
        this.rootLayout = rootLayout;
        this.topBanner = topBanner;
        this.bottomBanner = bottomBanner;
        this.cardView = cardView;
        this.secondCard = secondCard;
        this.imageView = imageView;
        this.iconView = iconView;
        this.linearLayout = linearLayout;
        this.middleLayout = middleLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.listView = listView;
        this.springLayout = springLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.moreText = moreText;
        this.arrowIcon = arrowIcon;
    }

    /**
     * getRoot returns the RelativeLayout root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
