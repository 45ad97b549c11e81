/*
 * Connects AddLocationActivity's annotated view fields and its cancel click handler to views
 * looked up by id, and removes them again on unbind. The constructor finds each required view,
 * assigns it to the target and gives the cancel view a debounced listener that calls
 * onViewClicked. unbind clears those fields and that listener and may run only once.
 */
package com.teldetro.weatheralarms.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetro.weatheralarms.R;

public class AddLocationActivity_ViewBinding implements Unbinder {
  private AddLocationActivity target;

  /**
   * Keeps the cancel view so unbind can detach its click listener.
   */
  private View view2131231264;

  @UiThread
  public AddLocationActivity_ViewBinding(AddLocationActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLocationActivity_ViewBinding(final AddLocationActivity target, View source) {
    this.target = target;

    View view;
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextAddLocationSearch, "field 'editTextSearch'", EditText.class);
    // Required lookups fail with an exception naming the field and method when the id is missing
    // from the inflated layout.
    view = Utils.findRequiredView(source, R.id.textViewAddLocationCancel, "field 'textViewCancel' and method 'onViewClicked'");
    target.textViewCancel = Utils.castView(view, R.id.textViewAddLocationCancel, "field 'textViewCancel'", TextView.class);
    view2131231264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listViewAddLocation, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.editTextSearch = null;
    target.textViewCancel = null;
    target.listView = null;

    view2131231264.setOnClickListener(null);
    view2131231264 = null;
  }
}
