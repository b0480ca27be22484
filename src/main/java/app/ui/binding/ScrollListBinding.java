package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvevex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * 滚动列表绑定类 - 提供带有回弹效果的列表滚动界面
 */
public final class ScrollListBinding implements ViewBinding {
    /**
     * Root is a RelativeLayout, and getRoot returns it unchanged.
     */
    public final RelativeLayout root;
    public final ImageView avatarImage;

    public final LinearLayout firstSection;

    public final LinearLayout secondSection;

    public final LinearLayout thirdSection;     

    public final LinearLayout fourthSection;  
        
    public final SpringScrollView scrollView;

    public final SpaceRecyclerView recyclerView;    
    
    public final RecyclerView listView;     
    
    public final SpringLayout springLayout;

    public final TextView titleText;        
    
    public final TextView moreText;  
    
    public final ImageView backImage;     


    /**
     * Fields take differently named arguments. avatarImage is header_avatar, the second image, not
     * iv_header_bg. The four sections are row_like, row_fav, row_down and row_more in order.
     * titleText is tv_title, not tv_username.
     */
    public ScrollListBinding(RelativeLayout root, ImageView iv_header_bg, ImageView header_avatar,
                              LinearLayout row_like, LinearLayout row_fav,
                              LinearLayout row_down, LinearLayout row_more,
                              SpringScrollView sv_main, SpaceRecyclerView rl_recent_read,
                              RecyclerView rl_favorite, SpringLayout svl_left, TextView tv_username,
                              TextView tv_title, TextView tv_view_more, ImageView ic_back) {
        this.root = root;
        this.avatarImage = header_avatar;
        this.firstSection = row_like;
        this.secondSection = row_fav;
        this.thirdSection = row_down;
        this.fourthSection = row_more;
        this.scrollView = sv_main;
        this.recyclerView = rl_recent_read;
        this.listView = rl_favorite;
        this.springLayout = svl_left;
        this.titleText = tv_title;
        this.moreText = tv_view_more;
        this.backImage = ic_back;
    }

    /**
     * Returns the RelativeLayout root typed as View.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
