/*
 * Callback that reports a chosen photo string together with an ImageView.
 */
package com.teldetro.weatheralarms.Interfaces;

import android.widget.ImageView;

public interface MyPhotosClickInterface {
    void click(String photo, ImageView selectImagesView);
}
