package com.teldetro.weatheralarms.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of a weather page (fragment_main_weather's frameLayoutMain).
 */
public class CustomLayout extends FrameLayout {

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
