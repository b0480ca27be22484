package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line caption laid over a banner, cut with an ellipsis when too long.
 */
public class BannerSubscript extends TextView {

    public BannerSubscript(Context context) {
        this(context, null);
    }

    public BannerSubscript(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }
}
