package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image shown behind a banner, cropped to fill the area it covers.
 */
public class BannerBackdropView extends ImageView {

    public BannerBackdropView(Context context) {
        this(context, null);
    }

    public BannerBackdropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
