/*
 * Holds the views of an input bar on a ConstraintLayout: an EditText, a FrameLayout, an icon and
 * two text views. They sit in final fields, set once by the constructor from views the caller has
 * already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 输入栏绑定类 - 提供输入框和相关UI元素的组合布局
 */
public final class SearchBarBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText searchInput;       
    public final FrameLayout container;      
    public final ImageView iconView;         
    public final TextView titleText;         
    public final TextView hintText;          


    /**
     * Arguments map by position. et_verify fills container, login_pager fills iconView,
     * login_input fills titleText and input_title fills hintText. The two trailing TextView
     * parameters can be swapped without a compile error.
     */
    public SearchBarBinding2(ConstraintLayout root, EditText searchInput, FrameLayout et_verify,
                            ImageView login_pager, TextView login_input,
                            TextView input_title) {
        this.root = root;
        this.searchInput = searchInput;
        this.container = et_verify;
        this.iconView = login_pager;
        this.titleText = login_input;
        this.hintText = input_title;
    }
    
    @Override public View getRoot() { return root; }
}
