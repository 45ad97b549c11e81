/*
 * Connects CriticalAlertsActivity's annotated fields and its onViewClicked handler to views in a
 * given view tree. The constructor finds each required view by id, casts it to the field's type
 * and stores it on the target. It also gives the back and delete images debounced click listeners
 * that forward to onViewClicked. unbind reverses this by clearing the fields and both listeners so
 * the views stop referring to the activity.
 */
package com.teldetro.weatheralarms.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetro.weatheralarms.R;

public class CriticalAlertsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a second call.
   */
  private CriticalAlertsActivity target;

  /**
   * The back image, kept so unbind can remove its click listener.
   */
  private View view2131230927;

  /**
   * The delete image, kept for the same reason.
   */
  private View view2131230928;

  @UiThread
  public CriticalAlertsActivity_ViewBinding(CriticalAlertsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CriticalAlertsActivity_ViewBinding(final CriticalAlertsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the tree; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imageViewCriticalAlertsBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewCriticalAlertsBack, "field 'imageViewBack'", ImageView.class);
    view2131230927 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCriticalAlertsDelete, "field 'imageViewDelete' and method 'onViewClicked'");
    target.imageViewDelete = Utils.castView(view, R.id.imageViewCriticalAlertsDelete, "field 'imageViewDelete'", ImageView.class);
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerViewToday = Utils.findRequiredViewAsType(source, R.id.recyclerViewCriticalAlertsToday, "field 'recyclerViewToday'", RecyclerView.class);
    target.recyclerViewYesterday = Utils.findRequiredViewAsType(source, R.id.recyclerViewCriticalAlertsYesterday, "field 'recyclerViewYesterday'", RecyclerView.class);
    target.recyclerViewLastTenDays = Utils.findRequiredViewAsType(source, R.id.recyclerViewCriticalAlertsLastTenDays, "field 'recyclerViewLastTenDays'", RecyclerView.class);
    target.descriptonText = Utils.findRequiredViewAsType(source, R.id.descriptonText, "field 'descriptonText'", TextView.class);
    target.listLinearLayout = Utils.findRequiredViewAsType(source, R.id.listLinearLayout, "field 'listLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CriticalAlertsActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.imageViewDelete = null;
    target.recyclerViewToday = null;
    target.recyclerViewYesterday = null;
    target.recyclerViewLastTenDays = null;
    target.descriptonText = null;
    target.listLinearLayout = null;

    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
  }
}
