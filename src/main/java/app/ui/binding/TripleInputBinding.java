package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 三输入框绑定类 - 提供带有三个输入框的表单布局
 */
public final class TripleInputBinding implements ViewBinding {
    /**
     * getRoot returns this field, not the constraintLayout argument.
     */
    public final ConstraintLayout root;       
    public final EditText firstInput;      
    public final EditText secondInput;     
    public final EditText thirdInput;      
    public final FrameLayout container;    
    public final ImageView iconView;       
    public final ImageView logoView;       
    public final ImageView arrowView;      
    public final TextView labelText;       
    public final TextView hintText;        



    /**
     * The three inputs come from the id, input and btn arguments in that order, and hintText comes
     * from desc.
     */
    public TripleInputBinding(ConstraintLayout root, ConstraintLayout constraintLayout,
                             EditText id, EditText input, EditText btn,
                             FrameLayout frameLayout, ImageView icon, ImageView logo,
                             ImageView arrow, TextView label, TextView desc) {
        this.root = root;
        this.firstInput = id;
        this.secondInput = input;
        this.thirdInput = btn;
        this.container = frameLayout;
        this.iconView = icon;
        this.logoView = logo;
        this.arrowView = arrow;
        this.labelText = label;
        this.hintText = desc;
    }
    
    /**
     * Returns the root passed first.
     */
    @Override public View getRoot() { return root; }

}
