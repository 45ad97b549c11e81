/*
 * Binds MainActivity's layout views to its fields and connects its clickable drawer rows, button
 * and icon to the activity's onViewClicked handlers, following ButterKnife's Unbinder contract.
 * The constructor finds each view by resource id under a source view, casts it to the type the
 * field declares and stores it on the target. Views that also get a click listener are kept in the
 * numbered fields so that their listeners can be removed later. unbind undoes all of this exactly
 * once: it drops the target, nulls every bound field and detaches every listener. Bind only after
 * the activity's layout is inflated, and call unbind at most once.
 */
package com.teldetro.weatheralarms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetro.weatheralarms.CustomViews.CustomViewPager;

import me.relex.circleindicator.CircleIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs. unbind reads null here as "already unbound".
   */
  private MainActivity target;

  /**
   * Each numbered field holds a view that was given a click listener, kept only so that unbind can
   * clear that listener. Views bound without a listener get no such field.
   */
  private View view2131231021;

  private View view2131231019;

  private View view2131231018;

  private View view2131231026;

  private View view2131231024;

  private View view2131231017;

  private View view2131231023;

  private View view2131230807;

  private View view2131230935;

  private View view2131231025;

  private View view2131231016;

  private View view2131231022;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content. The content must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source. The description string
    // names the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.linearLayoutDrawerMyLocation, "field 'drawerMyLocation' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so changing the element type in the
    // layout breaks binding until the field type matches.
    target.drawerMyLocation = Utils.castView(view, R.id.linearLayoutDrawerMyLocation, "field 'drawerMyLocation'", LinearLayout.class);
    // Kept so that unbind can remove the listener added just below.
    view2131231021 = view;
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled. It forwards the clicked view because many rows share the same onViewClicked(View)
    // handler, and the view is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutDrawerEditLocation, "field 'drawerEditLocation' and method 'onViewClicked'");
    target.drawerEditLocation = Utils.castView(view, R.id.linearLayoutDrawerEditLocation, "field 'drawerEditLocation'", LinearLayout.class);
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // take no clicks, so no numbered field is needed.
    target.linearBg = Utils.findRequiredViewAsType(source, R.id.linearLayoutMainBg, "field 'linearBg'", LinearLayout.class);
    target.background_image = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'background_image'", ImageView.class);
    target.textViewCriticalBadge = Utils.findRequiredViewAsType(source, R.id.textViewMainCriticalBadge, "field 'textViewCriticalBadge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutDrawerCriticalAlerts, "field 'drawerCriticalAlerts' and method 'onViewClicked'");
    target.drawerCriticalAlerts = Utils.castView(view, R.id.linearLayoutDrawerCriticalAlerts, "field 'drawerCriticalAlerts'", LinearLayout.class);
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutDrawerWeather, "field 'drawerWeather' and method 'onViewClicked'");
    target.drawerWeather = Utils.castView(view, R.id.linearLayoutDrawerWeather, "field 'drawerWeather'", LinearLayout.class);
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutDrawerSettings, "field 'drawerSettings' and method 'onViewClicked'");
    target.drawerSettings = Utils.castView(view, R.id.linearLayoutDrawerSettings, "field 'drawerSettings'", LinearLayout.class);
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutDrawerContactUs, "field 'drawerContactUs' and method 'onViewClicked'");
    target.drawerContactUs = Utils.castView(view, R.id.linearLayoutDrawerContactUs, "field 'drawerContactUs'", LinearLayout.class);
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutDrawerRate, "field 'drawerRate' and method 'onViewClicked'");
    target.drawerRate = Utils.castView(view, R.id.linearLayoutDrawerRate, "field 'drawerRate'", LinearLayout.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The first of the drawer's location lists. recyclerViewShowMore below holds the further
    // entries.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewMainDrawerLocations, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buttonMainDrawerPremium, "field 'buttonPremium' and method 'onViewClicked'");
    target.buttonPremium = Utils.castView(view, R.id.buttonMainDrawerPremium, "field 'buttonPremium'", Button.class);
    // Unlike the LinearLayout rows, this one is cast to Button, so the layout element must be a
    // Button or a subclass of it.
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationViewMain, "field 'navigationView'", NavigationView.class);
    target.drawerMain = Utils.findRequiredViewAsType(source, R.id.drawerLayoutMain, "field 'drawerMain'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarMain, "field 'toolbar'", Toolbar.class);
    target.textViewLocationName = Utils.findRequiredViewAsType(source, R.id.textViewMainLocationName, "field 'textViewLocationName'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewMainTime, "field 'textViewTime'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicatorMain, "field 'indicator'", CircleIndicator.class);
    // The description names onViewClicked like the others, but the listener below calls a
    // different overload.
    view = Utils.findRequiredView(source, R.id.imageViewMainAddLocation, "field 'imageViewAddLocation' and method 'onViewClicked'");
    target.imageViewAddLocation = Utils.castView(view, R.id.imageViewMainAddLocation, "field 'imageViewAddLocation'", ImageView.class);
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the no-argument onViewClicked, so the clicked view is not passed. This handler is
        // separate from the one the drawer rows share.
        target.onViewClicked();
      }
    });
    // Bound as CustomViewPager, so the layout must declare that class and not a plain ViewPager,
    // or the cast throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerMain, "field 'viewPager'", CustomViewPager.class);
    target.imageViewMyLocation = Utils.findRequiredViewAsType(source, R.id.imageViewMainMyLocation, "field 'imageViewMyLocation'", ImageView.class);
    target.imageViewSplash = Utils.findRequiredViewAsType(source, R.id.imageViewMainSplash, "field 'imageViewSplash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutDrawerShowMore, "field 'linearLayoutShowMore' and method 'onViewClicked'");
    target.linearLayoutShowMore = Utils.castView(view, R.id.linearLayoutDrawerShowMore, "field 'linearLayoutShowMore'", LinearLayout.class);
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textViewShowMore = Utils.findRequiredViewAsType(source, R.id.textViewDrawerShowMore, "field 'textViewShowMore'", TextView.class);
    target.imageViewDrawerDown = Utils.findRequiredViewAsType(source, R.id.imageViewDrawerDown, "field 'imageViewDrawerDown'", ImageView.class);
    target.recyclerViewShowMore = Utils.findRequiredViewAsType(source, R.id.recyclerViewMainDrawerLocationsMore, "field 'recyclerViewShowMore'", RecyclerView.class);
    // The only SwipeRefreshLayout bound here, and the activity reaches it only through this field.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.textViewMainInstagramNickName = Utils.findRequiredViewAsType(source, R.id.textViewMainInstagramNickName, "field 'textViewMainInstagramNickName'", TextView.class);
    target.linearLayoutMainInstagramNickName = Utils.findRequiredViewAsType(source, R.id.linearLayoutMainInstagramNickName, "field 'linearLayoutMainInstagramNickName'", LinearLayout.class);
    // The last two rows follow the same find, cast, store and listen pattern as the earlier drawer
    // rows.
    view = Utils.findRequiredView(source, R.id.linearLayoutDrawerAddWeatherPhoto, "field 'linearLayoutDrawerAddWeatherPhoto' and method 'onViewClicked'");
    target.linearLayoutDrawerAddWeatherPhoto = Utils.castView(view, R.id.linearLayoutDrawerAddWeatherPhoto, "field 'linearLayoutDrawerAddWeatherPhoto'", LinearLayout.class);
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutDrawerMyPhotos, "field 'linearLayoutDrawerMyPhotos' and method 'onViewClicked'");
    target.linearLayoutDrawerMyPhotos = Utils.castView(view, R.id.linearLayoutDrawerMyPhotos, "field 'linearLayoutDrawerMyPhotos'", LinearLayout.class);
    view2131231022 = view;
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
    MainActivity target = this.target;
    // A second call finds target already null and throws instead of failing later on the numbered
    // fields, which the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the binding is marked unbound even if a later step
    // throws.
    this.target = null;

    // Every field the constructor assigned is nulled here, so the activity holds no view
    // references after unbinding. Code that touches these fields afterwards sees null.
    target.drawerMyLocation = null;
    target.drawerEditLocation = null;
    target.linearBg = null;
    target.background_image = null;
    target.textViewCriticalBadge = null;
    target.drawerCriticalAlerts = null;
    target.drawerWeather = null;
    target.drawerSettings = null;
    target.drawerContactUs = null;
    target.drawerRate = null;
    target.recyclerView = null;
    target.buttonPremium = null;
    target.navigationView = null;
    target.drawerMain = null;
    target.toolbar = null;
    target.textViewLocationName = null;
    target.textViewTime = null;
    target.indicator = null;
    target.imageViewAddLocation = null;
    target.viewPager = null;
    target.imageViewMyLocation = null;
    target.imageViewSplash = null;
    target.linearLayoutShowMore = null;
    target.textViewShowMore = null;
    target.imageViewDrawerDown = null;
    target.recyclerViewShowMore = null;
    target.swipeRefresh = null;
    target.textViewMainInstagramNickName = null;
    target.linearLayoutMainInstagramNickName = null;
    target.linearLayoutDrawerAddWeatherPhoto = null;
    target.linearLayoutDrawerMyPhotos = null;

    // Each anonymous listener captured the activity as a final local. Removing the listeners stops
    // these views from keeping the activity reachable.
    view2131231021.setOnClickListener(null);
    // Nulled after the listener is removed, so this binding drops its own reference to the view as
    // well.
    view2131231021 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
  }
}
