/*
 * Binds six views of MyPhotosActivity's layout into its fields and sends clicks on the back image
 * to its onViewClicked(). Only that view gets a listener here, so it is the only view kept for
 * unbind to detach. The take-photo and gallery layouts get their listeners in
 * MyPhotosActivity.onCreate. For that reason, unbind does not detach those two listeners. Calling
 * unbind a second time throws.
 */
package com.teldetro.weatheralarms.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetro.weatheralarms.R;

public class MyPhotosActivity_ViewBinding implements Unbinder {
  private MyPhotosActivity target;

  private View view2131230957;

  @UiThread
  public MyPhotosActivity_ViewBinding(MyPhotosActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPhotosActivity_ViewBinding(final MyPhotosActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method in this description if the view is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.imageViewMyPhotosBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewMyPhotosBack, "field 'imageViewBack'", ImageView.class);
    view2131230957 = view;
    // Repeat taps are dropped until the main thread re-enables the listener, so one burst of taps
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each of these lookups also throws if the id is absent, and also if the view is not of the
    // given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarMyPhotos, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewMyPhotos, "field 'recyclerView'", RecyclerView.class);
    target.linearLayoutTakePhoto = Utils.findRequiredViewAsType(source, R.id.linearLayoutMyPhotosTakePhoto, "field 'linearLayoutTakePhoto'", LinearLayout.class);
    target.linearLayoutFromGallery = Utils.findRequiredViewAsType(source, R.id.linearLayoutMyPhotosFromGallery, "field 'linearLayoutFromGallery'", LinearLayout.class);
    target.relativeLayoutNoData = Utils.findRequiredViewAsType(source, R.id.relativeLayoutMyPhotosNoData, "field 'relativeLayoutNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPhotosActivity target = this.target;
    // target is nulled before the fields, so only the first unbind call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.linearLayoutTakePhoto = null;
    target.linearLayoutFromGallery = null;
    target.relativeLayoutNoData = null;

    // Only the back image's listener is removed; the other views had none set by this binding.
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
  }
}
