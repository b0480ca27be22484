/*
 * Holds the icon, tip and title views along with the ConstraintLayout they sit in. It has no
 * inflate or bind, so whoever calls the constructor supplies every view. getRoot returns rootView,
 * not rootLayout.
 */
package app.ui.view.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout view_vip_icon (VipIconView's content): icon, tip and title in a ConstraintLayout.
 */
public final class VipIconBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;
    public final ImageView ivIcon;
    public final TextView tvTip;
    public final TextView tvTitle;

    /**
     * Stores each argument as given, with no null check.
     */
    public VipIconBinding(ConstraintLayout rootView, ConstraintLayout rootLayout, ImageView ivIcon, TextView tvTip, TextView tvTitle) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivIcon = ivIcon;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
