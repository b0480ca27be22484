/*
 * Gathers the history page's views into public fields. inflate looks up fourteen ids from one
 * array and passes the found views by position to the constructor. The constructor's parameter
 * names differ from the ids, so the position, not the name, decides which field a view lands in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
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

import com.welvevex.comic.R;

/**
 * 滚动列表绑定类 - 提供带有回弹效果的列表滚动界面
 */
public final class FragmentShelfHistoryBinding implements ViewBinding {
    /**
     * Root is a RelativeLayout, and getRoot returns it unchanged.
     */
    public final RelativeLayout root;
    /**
     * Filled from the view with id avatar_image, index 1 of the id array.
     */
    public final ImageView avatarImage;

    /**
     * Filled from first_section (index 2); secondSection likewise comes from second_section (index
     * 3).
     */
    public final LinearLayout firstSection;

    public final LinearLayout secondSection;

    /**
     * Filled from the view with id ll_like (index 4).
     */
    public final LinearLayout thirdSection;     

    /**
     * Filled from the view with id ll_bottom (index 5).
     */
    public final LinearLayout fourthSection;  
        
    /**
     * Filled from the view with id nsv_null (index 6), which must be a SpringScrollView.
     */
    public final SpringScrollView scrollView;

    /**
     * Filled from the view with id rv (index 7); listView next comes from rv_like (index 8).
     */
    public final SpaceRecyclerView recyclerView;    
    
    public final RecyclerView listView;     
    
    public final SpringLayout springLayout;

    /**
     * Filled from tv_check_all (index 11). Index 10, tv_username, goes to the tv_username
     * parameter, so titleText gets the view after it.
     */
    public final TextView titleText;        
    
    /**
     * Filled from the view with id more_text (index 12); backImage comes from back_image (index
     * 13).
     */
    public final TextView moreText;  
    
    public final ImageView backImage;     


    /**
     * Fields take differently named arguments. avatarImage is header_avatar, the second image, not
     * iv_header_bg. The four sections are row_like, row_fav, row_down and row_more in order.
     * titleText is tv_title, not tv_username.
     */
    public FragmentShelfHistoryBinding(RelativeLayout root, ImageView iv_header_bg, ImageView header_avatar,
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

    /**
     * Inflates R.layout.fragment_shelf_history with no parent. Its views, in argument order:
     * iv_header_bg, avatar_image, first_section, second_section, ll_like, ll_bottom, nsv_null, rv,
     * rv_like, spring_layout, tv_username, tv_check_all, more_text, back_image.
     */
    public static FragmentShelfHistoryBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_shelf_history, null, false);
        int[] ids = {R.id.iv_header_bg, R.id.avatar_image, R.id.first_section, R.id.second_section,
                R.id.ll_like, R.id.ll_bottom, R.id.nsv_null, R.id.rv, R.id.rv_like, R.id.spring_layout,
                R.id.tv_username, R.id.tv_check_all, R.id.more_text, R.id.back_image};
        // views keeps the found views in the same order as ids, so index i of one always matches
        // index i of the other.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // The first id with no view stops the loop and throws with its full resource name, so
            // later ids are not checked.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast expects the view at that index to have the listed class; a mismatch throws
        // ClassCastException here. Reordering ids without reordering these casts sends views to
        // the wrong fields.
        return new FragmentShelfHistoryBinding((RelativeLayout) rootView, (ImageView) views[0],
                (ImageView) views[1], (LinearLayout) views[2], (LinearLayout) views[3],
                (LinearLayout) views[4], (LinearLayout) views[5], (SpringScrollView) views[6],
                (SpaceRecyclerView) views[7], (RecyclerView) views[8], (SpringLayout) views[9],
                (TextView) views[10], (TextView) views[11], (TextView) views[12],
                (ImageView) views[13]);
    }
}
