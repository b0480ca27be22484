/*
 * Collects the views of a detail screen under a FrameLayout into final fields. These include a
 * shadow container, a draggable floating button, two side frames, a spring scroll view, two
 * RecyclerViews and many text and image views. Nothing here inflates a layout or looks up a view.
 * The caller must find every view first and pass it to the single constructor in exact positional
 * order. The constructor assigns the views to generically named fields, and getRoot returns the
 * outer FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevex.comic.mvvm.view.widget.DragFloatActionView;
import com.welvevex.comic.mvvm.view.widget.ShadowLayout;
import com.welvevex.comic.mvvm.view.widget.TextSwitchView;
import com.welvevex.comic.mvvm.view.widget.VipIconView;
import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * 详情页绑定类 - 根布局为 FrameLayout，包含回弹滚动视图、两个列表和多个文本
 */
public final class DetailPageBinding implements ViewBinding {
    public final FrameLayout root; 
    
    /**
     * Set from the constructor's container_main argument.
     */
    public final ShadowLayout shadowLayout;
    
    /**
     * Set from the back_top argument.
     */
    public final DragFloatActionView floatButton;

    /**
     * Set from the container_conversation argument.
     */
    public final FrameLayout leftFrame;        

    /**
     * Set from the container_side argument.
     */
    public final FrameLayout rightFrame;        

    /**
     * Set from the iv_conversation_icon argument.
     */
    public final ImageView imageOne;        
    
    /**
     * Set from the iv_request_icon argument.
     */
    public final ImageView imageTwo;    

    /**
     * Set from the iv_setting_icon argument.
     */
    public final ImageView imageThree;    

    /**
     * Set from the iv_footer_icon argument.
     */
    public final ImageView imageFour;  
    
    /**
     * Set from the btn_camera argument.
     */
    public final ImageView imageFive;    

    /**
     * Set from the iv_header_icon argument.
     */
    public final ImageView imageSix;
    
    /**
     * Set from the username argument.
     */
    public final TextView textOne;
    
    public final SpringScrollView scrollView;

    /**
     * Set from the message argument.
     */
    public final TextView textTwo;     
    
    /**
     * Set from the line_camera_array argument.
     */
    public final RoundImageView avatarImage;    
    
    /**
     * Set from the multiFormatReader argument.
     */
    public final RecyclerView recyclerView;
    
    /**
     * Set from the sibling_avatar argument.
     */
    public final SpringLayout springLayout;

    /**
     * Set from the idQrcodeScanner argument.
     */
    public final View dividerView;

    /**
     * Set from the lbl_query_count argument.
     */
    public final TextView textThree;   
    
    /**
     * Set from the tv_query_count argument.
     */
    public final TextView textFour;    
    
    /**
     * Set from the tab_selector argument.
     */
    public final TextSwitchView switchView;
    
    /**
     * Set from the add_conversation argument.
     */
    public final TextView textFive;
    
    /**
     * Set from the online argument.
     */
    public final TextView textSix;

    /**
     * Set from the manage_keys argument.
     */
    public final TextView textSeven;        
    
    /**
     * Set from the online_key_exchange argument.
     */
    public final TextView textEight;
    
    /**
     * Set from the key_exchange argument.
     */
    public final TextView textNine;
    
    /**
     * Set from the offline_key_exchange argument.
     */
    public final TextView textTen;
    
    /**
     * Set from the manual_keys argument.
     */
    public final TextView textEleven;

    /**
     * Set from the change_keys argument.
     */
    public final TextView textTwelve;

    /**
     * Set from the txt_login argument.
     */
    public final TextView textThirteen;

    /**
     * Set from the txt_logout argument.
     */
    public final TextView textFourteen;

    /**
     * Set from the txt_profile argument.
     */
    public final TextView textFifteen;

    /**
     * Set from the conversation_drawer argument.
     */
    public final RecyclerView secondRecyclerView;
    
    /**
     * Set from the status_footer argument.
     */
    public final View footerView;

    /**
     * Arguments are matched only by position, and long runs share one type, such as the
     * VipIconView, ImageView and TextView groups. Swapping two neighbours in a call still compiles
     * but silently puts the wrong view into a field. Any change to the parameter list must keep
     * each field's source argument in place.
     */
    public DetailPageBinding(FrameLayout root,
                              TextView back,
                              ShadowLayout container_main,
                              ConstraintLayout toolbar_container,
                              DragFloatActionView back_top,
                              FrameLayout container_conversation,
                              FrameLayout container_side,
                              VipIconView search_button,
                              VipIconView add_button,
                              VipIconView delete_button,
                              VipIconView settings_button,
                              VipIconView toolbar_dropdown,
                              ImageView iv_main,
                              ImageView iv_conversation_icon,
                              ImageView iv_request_icon,
                              ImageView iv_setting_icon,
                              ImageView iv_footer_icon,
                              ImageView btn_camera,
                              ImageView iv_header_icon,
                              TextView username,
                              SpringScrollView scrollView,
                              TextView message,
                              TextView tv_message_hint,
                              RoundImageView line_camera_array,
                              RecyclerView multiFormatReader,
                              SpringLayout sibling_avatar,
                              TextView tv_status,
                              View idQrcodeScanner,
                              TextView lbl_query_count,
                              TextView tv_query_count,
                              ImageView iv_query_icon,
                              TextView tv_tab_label,
                              TextSwitchView tab_selector,
                              View view_divider,
                              TextView camera_container,
                              TextView line_camera_unavailable,
                              TextView ml_kit_contrainer,
                              TextView add_conversation,
                              TextView online,
                              TextView manage_keys,
                              TextView online_key_exchange,
                              TextView key_exchange,
                              TextView offline_key_exchange,
                              TextView manual_keys,
                              TextView change_keys,
                              TextView txt_login,
                              TextView txt_logout,
                              TextView txt_profile,
                              TextView txt_notification_list,
                              TextView txt_call_history,
                              RecyclerView conversation_drawer,
                              View status_footer,
                              TextView tv_menu_name,
                              ImageView btn_back,
                              TextView btn_settings) {
        this.root = root;
        this.shadowLayout = container_main;
        this.floatButton = back_top;
        this.leftFrame = container_conversation;
        this.rightFrame = container_side;
        this.imageOne = iv_conversation_icon;
        this.imageTwo = iv_request_icon;
        this.imageThree = iv_setting_icon;
        this.imageFour = iv_footer_icon;
        this.imageFive = btn_camera;
        this.imageSix = iv_header_icon;
        this.textOne = username;
        this.scrollView = scrollView;
        this.textTwo = message;
        this.avatarImage = line_camera_array;
        this.recyclerView = multiFormatReader;
        this.springLayout = sibling_avatar;
        this.dividerView = idQrcodeScanner;
        this.textThree = lbl_query_count;
        this.textFour = tv_query_count;
        this.switchView = tab_selector;
        this.textFive = add_conversation;
        this.textSix = online;
        this.textSeven = manage_keys;
        this.textEight = online_key_exchange;
        this.textNine = key_exchange;
        this.textTen = offline_key_exchange;
        this.textEleven = manual_keys;
        this.textTwelve = change_keys;
        this.textThirteen = txt_login;
        this.textFourteen = txt_logout;
        this.textFifteen = txt_profile;
        this.secondRecyclerView = conversation_drawer;
        this.footerView = status_footer;
    }
    /**
     * Returns the FrameLayout passed first to the constructor, as required by ViewBinding.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
