/*
 * Binds the settings screen's views to a SettingsActivity and connects its click handlers. The
 * constructor finds each view by id under a root view, checks its type and stores it in the
 * activity's field. The back, unit and three information rows forward clicks to
 * target.onViewClicked, and the morning and evening rows forward to target.onLinearLayoutClicked;
 * the switches and text views are only bound, with no listener. Each clickable view is also kept
 * in a private field so unbind can detach its listener. unbind may run only once: it clears the
 * activity's fields and listeners, and a second call throws.
 */
package com.teldetro.weatheralarms.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetro.weatheralarms.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which makes any later unbind throw.
   */
  private SettingsActivity target;

  /**
   * These eight fields are the clickable views. They are kept here because unbind nulls the
   * activity's own fields before it removes the listeners.
   */
  private View backClickView;
  private View celciusClickView;
  private View fahrenheitClickView;
  private View aboutUsClickView;
  private View termsClickView;
  private View privacyClickView;
  private View morningClickView;
  private View eveningClickView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches the activity's decor view, so the layout must be inflated first, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageViewSettingsBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewSettingsBack, "field 'imageViewBack'", ImageView.class);
    backClickView = view;
    // The six listeners of this kind all call onViewClicked, so the activity must tell the back
    // button, the unit buttons and the three rows apart, for example by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both switches are bound as SwitchCompat but get no listener here, so toggling them is not
    // reported through this binding.
    target.switchCompatDailyNotifications = Utils.findRequiredViewAsType(source, R.id.switchCompatSettingDailyNotifications, "field 'switchCompatDailyNotifications'", SwitchCompat.class);
    target.switchCompatInstantNotifications = Utils.findRequiredViewAsType(source, R.id.switchCompatSettingInstantNotifications, "field 'switchCompatInstantNotifications'", SwitchCompat.class);
    target.textViewMorning = Utils.findRequiredViewAsType(source, R.id.textViewSettingsMorning, "field 'textViewMorning'", TextView.class);
    target.textViewMidnight = Utils.findRequiredViewAsType(source, R.id.textViewSettingsMidnight, "field 'textViewMidnight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toggleButtonSettingsCelcius, "field 'toggleButtonCelcius' and method 'onViewClicked'");
    // Bound as Button, so the element with this id must be a Button or a subclass, or the type
    // check throws.
    target.toggleButtonCelcius = Utils.castView(view, R.id.toggleButtonSettingsCelcius, "field 'toggleButtonCelcius'", Button.class);
    celciusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggleButtonSettingsFahrenheit, "field 'toggleButtonFahrenheit' and method 'onViewClicked'");
    target.toggleButtonFahrenheit = Utils.castView(view, R.id.toggleButtonSettingsFahrenheit, "field 'toggleButtonFahrenheit'", Button.class);
    fahrenheitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutSettingsAboutUs, "field 'linearLayoutAboutUs' and method 'onViewClicked'");
    target.linearLayoutAboutUs = Utils.castView(view, R.id.linearLayoutSettingsAboutUs, "field 'linearLayoutAboutUs'", LinearLayout.class);
    aboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutSettingsTerms, "field 'linearLayoutTerms' and method 'onViewClicked'");
    target.linearLayoutTerms = Utils.castView(view, R.id.linearLayoutSettingsTerms, "field 'linearLayoutTerms'", LinearLayout.class);
    termsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutSettingsPrivacy, "field 'linearLayoutPrivacy' and method 'onViewClicked'");
    target.linearLayoutPrivacy = Utils.castView(view, R.id.linearLayoutSettingsPrivacy, "field 'linearLayoutPrivacy'", LinearLayout.class);
    privacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewVersionNumber = Utils.findRequiredViewAsType(source, R.id.textViewSettingsVersionNumber, "field 'textViewVersionNumber'", TextView.class);
    // linearLayoutNotifications is bound only as a field, with no click handler.
    target.linearLayoutNotifications = Utils.findRequiredViewAsType(source, R.id.linearLayoutSettingsNotifications, "field 'linearLayoutNotifications'", LinearLayout.class);
    // The morning and evening rows use a second handler, onLinearLayoutClicked, separate from
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.linearLayoutSettingMorning, "field 'linearLayoutMorning' and method 'onLinearLayoutClicked'");
    target.linearLayoutMorning = Utils.castView(view, R.id.linearLayoutSettingMorning, "field 'linearLayoutMorning'", LinearLayout.class);
    morningClickView = view;
    // Same debouncing listener type as above, so rapid repeat taps on a row are dropped rather
    // than delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearLayoutClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutSettingEvening, "field 'linearLayoutEvening' and method 'onLinearLayoutClicked'");
    target.linearLayoutEvening = Utils.castView(view, R.id.linearLayoutSettingEvening, "field 'linearLayoutEvening'", LinearLayout.class);
    eveningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearLayoutClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the steps below still have the activity.
    SettingsActivity target = this.target;
    // A second unbind sees null here and throws rather than failing later on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity stop referring to views it no longer shows.
    target.imageViewBack = null;
    target.switchCompatDailyNotifications = null;
    target.switchCompatInstantNotifications = null;
    target.textViewMorning = null;
    target.textViewMidnight = null;
    target.toggleButtonCelcius = null;
    target.toggleButtonFahrenheit = null;
    target.linearLayoutAboutUs = null;
    target.linearLayoutTerms = null;
    target.linearLayoutPrivacy = null;
    target.textViewVersionNumber = null;
    target.linearLayoutNotifications = null;
    target.linearLayoutMorning = null;
    target.linearLayoutEvening = null;

    // Each anonymous listener captures the activity, so detaching it also removes the path from
    // these views back to the activity. Listener removal runs after field clearing and needs the
    // kept view references.
    backClickView.setOnClickListener(null);
    backClickView = null;
    celciusClickView.setOnClickListener(null);
    celciusClickView = null;
    fahrenheitClickView.setOnClickListener(null);
    fahrenheitClickView = null;
    aboutUsClickView.setOnClickListener(null);
    aboutUsClickView = null;
    termsClickView.setOnClickListener(null);
    termsClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;
    morningClickView.setOnClickListener(null);
    morningClickView = null;
    eveningClickView.setOnClickListener(null);
    eveningClickView = null;
  }
}
