/*
 * Lays its children out in one horizontal row and centres them both ways within its bounds.
 */
package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Row of a banner's page dots, centred.
 */
public class IndicatorView extends LinearLayout {

    public IndicatorView(Context context) {
        // Goes through the two-argument constructor so orientation and gravity are set either way.
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }
}
