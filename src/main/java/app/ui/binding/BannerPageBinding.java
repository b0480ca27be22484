/*
 * Holds fixed references to the views of a page that puts a banner area above a spring-scrolling
 * list. The banner area has a backdrop, a slide view, an indicator and a subscript. Callers reach
 * each view through a public final field instead of a lookup, and the references cannot change
 * once the constructor has run. getRoot hands the outer FrameLayout to whatever attaches the page.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.widget.banner.BannerBackdropView;
import com.melvitix.tools.widget.banner.BannerSubscript;
import com.melvitix.tools.widget.banner.IndicatorView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * 横幅页绑定类 - 提供Banner和列表展示的页面布局
 */
public final class BannerPageBinding implements ViewBinding {
    public final FrameLayout root;
    public final BannerSubscript subscript;     
    public final BannerBackdropView backdropView; 
    public final ConstraintLayout contentLayout;
    public final BannerSlideView slideView;    
    public final IndicatorView indicator;        
    public final RecyclerView listView;       
    public final SpringLayout springLayout;      
    public final SpringScrollView scrollView;         
    public final View footerView;     

    
    /**
     * Arguments are matched by position, and several carry names unlike their fields. avatarToggle
     * fills contentLayout, listConversation fills listView, svlConversationList fills
     * springLayout, svlMainNavigator fills scrollView and conversationMenu fills footerView.
     */
    public BannerPageBinding(FrameLayout root, BannerSubscript subscript, BannerBackdropView backdropView,
                             ConstraintLayout avatarToggle, BannerSlideView slideView, IndicatorView indicator,
                             RecyclerView listConversation, SpringLayout svlConversationList, SpringScrollView svlMainNavigator, View conversationMenu) {
        this.root = root;
        this.subscript = subscript;
        this.backdropView = backdropView;
        this.contentLayout = avatarToggle;
        this.slideView = slideView;
        this.indicator = indicator;
        this.listView = listConversation;
        this.springLayout = svlConversationList;
        this.scrollView = svlMainNavigator;
        this.footerView = conversationMenu;
    }
    
    /**
     * Returns the FrameLayout passed first to the constructor, which satisfies ViewBinding so
     * generic code can attach the page.
     */
    @Override public View getRoot() { return root; }
}
