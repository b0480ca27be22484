/*
 * Holds a detail row rooted at a ConstraintLayout, exposing cover and badge images, an info
 * LinearLayout and four text views through final fields set by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 详情绑定类 - 根布局为 ConstraintLayout，包含两个图片、一个线性布局和四个文本
 */
public final class LinearDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView coverImage;      
    public final ImageView badgeImage;      
    public final LinearLayout infoLayout;   
    public final TextView titleText;        
    public final TextView authorText;       
    public final TextView dateText;         
    public final TextView summaryText;      

    /**
     * The fourteen parameters include five ImageViews and five TextViews, so matching is purely
     * positional. coverImage and badgeImage are the second and third ImageView arguments, after
     * imageView1. The text fields come from the last four TextView arguments, so summaryText is
     * the final parameter and not summaryText1.
     */
    public LinearDetailBinding(ConstraintLayout root, ImageView imageView1,
                              ImageView coverImage, ImageView badgeImage, ImageView imageView2,
                              LinearLayout infoLayout, TextView summaryText1,
                              ImageView imageView3, ImageView imageView4,
                              ImageView imageView5, TextView titleText, TextView authorText,
                              TextView dateText, TextView summaryText) {
        this.root = root;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.authorText = authorText;
        this.dateText = dateText;
        this.summaryText = summaryText;
    }
    
    @Override public View getRoot() { return root; }
}
