/*
 * Holds the views of a settings layout whose root is a LinearLayout: five ConstraintLayout rows, a
 * frame, image views including a RoundImageView, a Switch, text labels and a divider. All are
 * supplied to the constructor, which does no lookup or checking.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.widget.RoundImageView;
import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ConstraintLayout rowOne;

    public final ConstraintLayout rowTwo;

    public final ConstraintLayout rowThree;

    public final ConstraintLayout rowFour;

    public final ConstraintLayout rowFive;

    public final FrameLayout frame;

    public final ImageView icon;

    public final RoundImageView avatar;

    /**
     * toggle is a platform Switch, so reading or setting its checked state goes through the
     * standard CompoundButton methods.
     */
    public final Switch toggle;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView value;

    public final View divider;

    /**
     * Every argument is positional. The five ConstraintLayout rows and the four TextView arguments
     * in a row can be swapped without a compile error, so the order here decides which row and
     * which label each field holds.
     */
    public SettingsBinding(
            LinearLayout rootView,
            ConstraintLayout rowOne,
            ConstraintLayout rowTwo,
            ConstraintLayout rowThree,
            ConstraintLayout rowFour,
            ConstraintLayout rowFive,
            FrameLayout frame,
            ImageView icon,
            ImageView arrow,
            ImageView badge,
            RoundImageView avatar,
            Switch toggle,
            TextView label1,
            TextView label2,
            TextView label3,
            TextView value,
            View divider
    ) {
        // Only references are copied, so a null argument leaves a null field that fails later,
        // when used.
        this.rootView = rootView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.frame = frame;
        this.icon = icon;
        this.avatar = avatar;
        this.toggle = toggle;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.value = value;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        // Returns the LinearLayout passed as rootView.
        return rootView;
    }

}
