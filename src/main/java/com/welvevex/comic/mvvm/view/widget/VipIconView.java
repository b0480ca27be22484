/*
 * Inflates the view_vip_icon layout and adds it as this LinearLayout's only child. Before building
 * the binding it looks up iv_icon, tv_tip and tv_title in that order. Once all three are found, it
 * sets the icon, title and tip from the vipIcon, vipTitle and vipTip attributes. If any lookup
 * fails, it throws a NullPointerException that names the first missing ID. The context must be an
 * Activity, because the constructor casts it to get the layout inflater.
 */
package com.welvevex.comic.mvvm.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.iBookStar.R;

import app.ui.view.databinding.VipIconBinding;

public final class VipIconView extends LinearLayout {

    public VipIconBinding binding;

    public VipIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a null parent, layout params from the XML root are not applied, so addView below
        // gives the child LinearLayout's default params.
        View root = ((Activity) context).getLayoutInflater().inflate(R.layout.view_vip_icon, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // id reported when a required child view is missing
        int missingId = R.id.iv_icon;
        // Each successful lookup moves missingId on to the next ID, so the exception names
        // whichever view was not found first.
        ImageView ivIcon = (ImageView) root.findViewById(R.id.iv_icon);
        if (ivIcon != null) {
            missingId = R.id.tv_tip;
            TextView tvTip = (TextView) root.findViewById(R.id.tv_tip);
            if (tvTip != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = (TextView) root.findViewById(R.id.tv_title);
                if (tvTitle != null) {
                    ConstraintLayout content = (ConstraintLayout) root;
                    binding = new VipIconBinding(content, rootLayout, ivIcon, tvTip, tvTitle);
                    addView(content);
                    TypedArray typedArray = context.obtainStyledAttributes(attrs, com.welvevex.comic.R.styleable.VipIconView);
                    // If vipIcon is absent the resource ID is 0. A missing vipTitle or vipTip
                    // yields null, which setText shows as empty text.
                    binding.ivIcon.setImageResource(typedArray.getResourceId(com.welvevex.comic.R.styleable.VipIconView_vipIcon, 0));
                    binding.tvTitle.setText(typedArray.getString(com.welvevex.comic.R.styleable.VipIconView_vipTitle));
                    binding.tvTip.setText(typedArray.getString(com.welvevex.comic.R.styleable.VipIconView_vipTip));
                    typedArray.recycle();
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
