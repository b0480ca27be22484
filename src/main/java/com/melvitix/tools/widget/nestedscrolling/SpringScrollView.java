package com.melvitix.tools.widget.nestedscrolling;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Vertical scroller that takes part in nested scrolling, so a SpringLayout around it pulls its
 * content past either end once it can scroll no further.
 */
public class SpringScrollView extends NestedScrollView {

    public SpringScrollView(Context context) {
        super(context);
    }

    public SpringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
