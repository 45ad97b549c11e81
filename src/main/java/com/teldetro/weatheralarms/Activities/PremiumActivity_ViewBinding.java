/*
 * Binds the premium screen's views to a PremiumActivity and routes its clicks. The constructor
 * looks up each view by id under a root view, casts it to the field's declared type and assigns it
 * to the activity's field. Six of the views also get a click listener that forwards to
 * target.onViewClicked, and a reference to each of those is kept. unbind undoes this once: it
 * clears the activity's view fields, then detaches the six listeners; a second call throws.
 */
package com.teldetro.weatheralarms.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetro.weatheralarms.R;

public class PremiumActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PremiumActivity target;

  /**
   * These six fields hold the same objects as the matching clickable fields on the target, so
   * unbind can still reach them after it has nulled the target's fields.
   */
  private View closeClickView;
  private View tryFreeClickView;
  private View buyClickView;
  private View returnOldUserClickView;
  private View yearlyClickView;
  private View watchAdClickView;

  @UiThread
  public PremiumActivity_ViewBinding(PremiumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumActivity_ViewBinding(final PremiumActivity target, View source) {
    this.target = target;

    View view;
    target.imageViewPremiumTop = Utils.findRequiredViewAsType(source, R.id.imageViewPremiumTop, "field 'imageViewPremiumTop'", ImageView.class);
    // Clickable views are looked up as plain View first so that one object can be cast for the
    // field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.imageViewPremiumClose, "field 'imageViewClose' and method 'onViewClicked'");
    target.imageViewClose = Utils.castView(view, R.id.imageViewPremiumClose, "field 'imageViewClose'", ImageView.class);
    closeClickView = view;
    // Every listener here calls the same onViewClicked with the clicked view, so the activity has
    // to tell the six sources apart, for example by view id. DebouncingOnClickListener drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewFirst = Utils.findRequiredViewAsType(source, R.id.textViewPremiumFirst, "field 'textViewFirst'", TextView.class);
    target.textViewSecond = Utils.findRequiredViewAsType(source, R.id.textViewPremiumSecond, "field 'textViewSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonPremiumTryFree, "field 'buttonTryFree' and method 'onViewClicked'");
    // Cast to LinearLayout, so the layout element with this id must be a LinearLayout or a
    // subclass, or the cast check throws.
    target.buttonTryFree = Utils.castView(view, R.id.buttonPremiumTryFree, "field 'buttonTryFree'", LinearLayout.class);
    tryFreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPremiumBuy, "field 'buttonBuy' and method 'onViewClicked'");
    target.buttonBuy = Utils.castView(view, R.id.buttonPremiumBuy, "field 'buttonBuy'", Button.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonPremiumReturnOldUser, "field 'imageButtonReturnOldUser' and method 'onViewClicked'");
    target.imageButtonReturnOldUser = Utils.castView(view, R.id.imageButtonPremiumReturnOldUser, "field 'imageButtonReturnOldUser'", ImageButton.class);
    returnOldUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewFooterText = Utils.findRequiredViewAsType(source, R.id.textViewPremiumFooterText, "field 'textViewFooterText'", TextView.class);
    target.textViewStartText = Utils.findRequiredViewAsType(source, R.id.textViewStartText, "field 'textViewStartText'", TextView.class);
    target.textViewBuyTitle = Utils.findRequiredViewAsType(source, R.id.textViewBuyTitle, "field 'textViewBuyTitle'", TextView.class);
    target.textViewBuySubtitle = Utils.findRequiredViewAsType(source, R.id.textViewBuySubtitle, "field 'textViewBuySubtitle'", TextView.class);
    target.textViewYearlyTitle = Utils.findRequiredViewAsType(source, R.id.textViewYearlyTitle, "field 'textViewYearlyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonPremiumYearly, "field 'buttonPremiumYearly' and method 'onViewClicked'");
    target.buttonPremiumYearly = Utils.castView(view, R.id.buttonPremiumYearly, "field 'buttonPremiumYearly'", LinearLayout.class);
    yearlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPremiumWatchTitle = Utils.findRequiredViewAsType(source, R.id.textViewPremiumWatchTitle, "field 'textViewPremiumWatchTitle'", TextView.class);
    target.textViewPremiumWatchSubTitle = Utils.findRequiredViewAsType(source, R.id.textViewPremiumWatchSubTitle, "field 'textViewPremiumWatchSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonPremiumWatchAd, "field 'buttonPremiumWatchAd' and method 'onViewClicked'");
    target.buttonPremiumWatchAd = Utils.castView(view, R.id.buttonPremiumWatchAd, "field 'buttonPremiumWatchAd'", LinearLayout.class);
    watchAdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPremiumWatchCount = Utils.findRequiredViewAsType(source, R.id.textViewPremiumWatchCount, "field 'textViewPremiumWatchCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first and the remaining steps still reach the
    // activity.
    PremiumActivity target = this.target;
    // With this check, the second call to unbind fails here instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.imageViewPremiumTop = null;
    target.imageViewClose = null;
    target.textViewFirst = null;
    target.textViewSecond = null;
    target.buttonTryFree = null;
    target.buttonBuy = null;
    target.imageButtonReturnOldUser = null;
    target.textViewFooterText = null;
    target.textViewStartText = null;
    target.textViewBuyTitle = null;
    target.textViewBuySubtitle = null;
    target.textViewYearlyTitle = null;
    target.buttonPremiumYearly = null;
    target.textViewPremiumWatchTitle = null;
    target.textViewPremiumWatchSubTitle = null;
    target.buttonPremiumWatchAd = null;
    target.textViewPremiumWatchCount = null;

    // Each anonymous listener captures the final target parameter, so removing it also stops the
    // views from holding the activity.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    tryFreeClickView.setOnClickListener(null);
    tryFreeClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    returnOldUserClickView.setOnClickListener(null);
    returnOldUserClickView = null;
    yearlyClickView.setOnClickListener(null);
    yearlyClickView = null;
    watchAdClickView.setOnClickListener(null);
    watchAdClickView = null;
  }
}
