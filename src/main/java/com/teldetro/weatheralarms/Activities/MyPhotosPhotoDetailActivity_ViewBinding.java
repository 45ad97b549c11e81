/*
 * Binds the close button and photo view of MyPhotosPhotoDetailActivity into its fields and sends
 * clicks on the close button to its onViewClicked(). Only the close button gets a listener, so it
 * is the one view kept for unbind to detach. Calling unbind a second time throws.
 */
package com.teldetro.weatheralarms.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetro.weatheralarms.R;

public class MyPhotosPhotoDetailActivity_ViewBinding implements Unbinder {
  private MyPhotosPhotoDetailActivity target;

  private View view2131230961;

  @UiThread
  public MyPhotosPhotoDetailActivity_ViewBinding(MyPhotosPhotoDetailActivity target) {
    // Searches the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPhotosPhotoDetailActivity_ViewBinding(final MyPhotosPhotoDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the close button is absent from the layout, this throws IllegalStateException carrying
    // this description.
    view = Utils.findRequiredView(source, R.id.imageViewMyPhotosPhotoDetailClose, "field 'imageViewMyPhotosPhotoDetailClose' and method 'onViewClicked'");
    target.imageViewMyPhotosPhotoDetailClose = Utils.castView(view, R.id.imageViewMyPhotosPhotoDetailClose, "field 'imageViewMyPhotosPhotoDetailClose'", ImageView.class);
    view2131230961 = view;
    // Debounced, so repeated taps in quick succession start the exit transition only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imageViewMyPhotosPhotoDetailPhoto = Utils.findRequiredViewAsType(source, R.id.imageViewMyPhotosPhotoDetailPhoto, "field 'imageViewMyPhotosPhotoDetailPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPhotosPhotoDetailActivity target = this.target;
    // target is cleared first, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewMyPhotosPhotoDetailClose = null;
    target.imageViewMyPhotosPhotoDetailPhoto = null;

    view2131230961.setOnClickListener(null);
    view2131230961 = null;
  }
}
