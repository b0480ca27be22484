/*
 * Holds the views of one screen as final public fields, so code can reach them without lookups.
 * The constructor takes every view at once, and getRoot hands the outermost one to whoever
 * attaches the binding.
 */
package app.comic.reader.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welvevex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 页面绑定类 - 提供带AppBarLayout的页面布局，包含多个RecyclerView和SpringLayout
 */
public final class FragmentHomeCategoryBinding implements ViewBinding {
    /**
     * The outermost view. getRoot returns this same object, so it is the view that gets added to a
     * parent.
     */
    public final LinearLayout root;
    public final AppBarLayout appBar;        
    public final ConstraintLayout contentLayout; 
    public final FrameLayout headerFrame;     
    public final ImageView backImage;       
    public final LinearLayout firstSection;          
    public final LinearLayout secondSection;                
    public final SpaceRecyclerView recyclerView;
    public final RecyclerView firstList;      
    public final RecyclerView secondList;   
    public final RecyclerView thirdList;
    public final RecyclerView fourthList;        
    public final SpringLayout springLayout;    
    public final TextView titleText;     
    /**
     * Arguments are matched to fields by position, not by name: rv_apps fills recyclerView,
     * rl_progressbar fills secondList, and so on. Swapping two arguments of the same type still
     * compiles but wires the wrong view. No argument is checked for null.
     */
    public FragmentHomeCategoryBinding(LinearLayout root, AppBarLayout appBar, ConstraintLayout constraintLayout,
                             FrameLayout frameLayout, ImageView back,
                             LinearLayout row_wechat, LinearLayout row_appbrand,
                             SpaceRecyclerView rv_apps, RecyclerView rl_app_list,
                             RecyclerView rl_progressbar, RecyclerView rl_window, RecyclerView rl_app_icon,
                             SpringLayout spring_layout, TextView title) {
        this.root = root;
        this.appBar = appBar;
        this.contentLayout = constraintLayout;
        this.headerFrame = frameLayout;
        this.backImage = back;
        this.firstSection = row_wechat;
        this.secondSection = row_appbrand;
        this.recyclerView = rv_apps;
        // The four plain RecyclerView parameters share one type, so their order here is the only
        // thing telling firstList through fourthList apart.
        this.firstList = rl_app_list;
        this.secondList = rl_progressbar;
        this.thirdList = rl_window;
        this.fourthList = rl_app_icon;
        this.springLayout = spring_layout;
        this.titleText = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
