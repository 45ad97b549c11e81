/*
 * Binds AddWeatherPhotoActivity's views for ButterKnife. The constructor finds four views by id
 * under the source view, which is the window's decor view by default, and writes them into the
 * activity's fields. Clicks on the back image and both layouts go to onViewClicked. The three
 * clickable views are kept so that unbind can detach their listeners. unbind then clears
 * everything and works once.
 */
package com.teldetro.weatheralarms.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetro.weatheralarms.R;

public class AddWeatherPhotoActivity_ViewBinding implements Unbinder {
  private AddWeatherPhotoActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131230920;

  private View view2131231014;

  private View view2131231010;

  @UiThread
  public AddWeatherPhotoActivity_ViewBinding(AddWeatherPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWeatherPhotoActivity_ViewBinding(final AddWeatherPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the message names the field and method bound
    // to it.
    view = Utils.findRequiredView(source, R.id.imageViewAddWeatherPhotoBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewAddWeatherPhotoBack, "field 'imageViewBack'", ImageView.class);
    view2131230920 = view;
    // The debouncing listener ignores clicks that arrive in quick succession before passing the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The toolbar has no listener, so no view reference is kept for it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarAddWeatherPhoto, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutAddWeatherPhotoTakePhoto, "field 'linearLayoutTakePhoto' and method 'onViewClicked'");
    target.linearLayoutTakePhoto = Utils.castView(view, R.id.linearLayoutAddWeatherPhotoTakePhoto, "field 'linearLayoutTakePhoto'", LinearLayout.class);
    view2131231014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutAddWeatherPhotoFromGallery, "field 'linearLayoutFromGallery' and method 'onViewClicked'");
    target.linearLayoutFromGallery = Utils.castView(view, R.id.linearLayoutAddWeatherPhotoFromGallery, "field 'linearLayoutFromGallery'", LinearLayout.class);
    view2131231010 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWeatherPhotoActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.toolbar = null;
    target.linearLayoutTakePhoto = null;
    target.linearLayoutFromGallery = null;

    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131231014.setOnClickListener(null);
    view2131231014 = null;
    view2131231010.setOnClickListener(null);
    view2131231010 = null;
  }
}
