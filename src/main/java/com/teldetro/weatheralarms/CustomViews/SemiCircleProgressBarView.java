package com.teldetro.weatheralarms.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The half-circle bar of the weather page. MainWeatherFragment only keeps a field of this type;
 * the sun's arc is drawn with the customArc image.
 */
public class SemiCircleProgressBarView extends View {

    public SemiCircleProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
