/*
 * Groups the views of a two-field form on a ConstraintLayout: two EditTexts, a FrameLayout, three
 * images and three texts. Screen code reads and updates them through final fields. Instances come
 * from the constructor with views already looked up by the caller, so no inflation or id check
 * happens here.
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
 * 编辑表单绑定类 - 提供双输入框的表单布局
 */
public final class EditFormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText nameInput;       
    public final EditText passwordInput;   
    public final FrameLayout container;    
    public final ImageView iconView;       
    public final ImageView logoView;       
    public final ImageView arrowView;      
    public final TextView labelText;       
    public final TextView hintText;        
    public final TextView helperText;      


    /**
     * Mapping is positional. name fills nameInput and input fills passwordInput, frameLayout fills
     * container, and label, hint and def fill labelText, hintText and helperText. The two
     * EditTexts and the three TextViews can be swapped without any compile error.
     */
    public EditFormBinding(ConstraintLayout root, ConstraintLayout constraintLayout,
                          EditText name, EditText input, FrameLayout frameLayout,
                          ImageView icon, ImageView logo, ImageView arrow,
                          TextView label, TextView hint, TextView def) {
        this.root = root;
        this.nameInput = name;
        this.passwordInput = input;
        this.container = frameLayout;
        this.iconView = icon;
        this.logoView = logo;
        this.arrowView = arrow;
        this.labelText = label;
        this.hintText = hint;
        this.helperText = def;
    }

    @Override public View getRoot() { return root; }
    
}
