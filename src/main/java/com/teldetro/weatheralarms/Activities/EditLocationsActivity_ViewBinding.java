/*
 * Binds an EditLocationsActivity's add image, back text and locations list into its fields, and
 * sends clicks on the first two to its onViewClicked(View). The clicked view is passed along, so
 * that one method can tell the two apart. The constructor looks up each view and attaches the
 * listeners. unbind later clears the activity's fields and detaches both listeners. The two view
 * fields hold the clickable views only so unbind can reach them again.
 */
package com.teldetro.weatheralarms.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetro.weatheralarms.R;

public class EditLocationsActivity_ViewBinding implements Unbinder {
  private EditLocationsActivity target;

  private View view2131230932;

  private View view2131231277;

  @UiThread
  public EditLocationsActivity_ViewBinding(EditLocationsActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLocationsActivity_ViewBinding(final EditLocationsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not in the layout; the
    // description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.imageViewEditLocationAdd, "field 'imageViewAdd' and method 'onViewClicked'");
    target.imageViewAdd = Utils.castView(view, R.id.imageViewEditLocationAdd, "field 'imageViewAdd'", ImageView.class);
    view2131230932 = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEditLocationsBack, "field 'textViewBack' and method 'onViewClicked'");
    target.textViewBack = Utils.castView(view, R.id.textViewEditLocationsBack, "field 'textViewBack'", TextView.class);
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewLocations = Utils.findRequiredViewAsType(source, R.id.recyclerViewEditLocations, "field 'recyclerViewLocations'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditLocationsActivity target = this.target;
    // Nulling target first makes a second unbind fail here rather than touching the views of an
    // activity that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewAdd = null;
    target.textViewBack = null;
    target.recyclerViewLocations = null;

    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
  }
}
