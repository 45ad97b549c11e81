/*
 * Connects a MainWeatherFragment to the views of a layout that has already been inflated, and
 * later undoes that connection. The constructor looks up each view by id under the given source
 * view, casts it to the type declared here and writes it straight into the fragment's fields.
 * Three of those views also get click listeners that forward to the fragment's onViewClicked
 * overloads, and the views are kept here so the listeners can be removed later. Call unbind once,
 * after the constructor, to null the fragment's fields and detach the listeners; a second call
 * throws.
 */
package com.teldetro.weatheralarms.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetro.weatheralarms.CustomViews.CustomLayout;
import com.teldetro.weatheralarms.R;

/**
 * Implements butterknife's Unbinder, so whatever keeps this object can release every binding
 * through the interface's unbind method without knowing the fragment type.
 */
public class MainWeatherFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until the first unbind, and unbind
   * treats null as the sign that the bindings were already cleared.
   */
  private MainWeatherFragment target;

  /**
   * Holds the five-days image view only so unbind can remove the click listener set on it in the
   * constructor; it is not read anywhere else.
   */
  private View view2131230946;

  /**
   * Holds the ten-days image view for the same reason, so unbind can detach its listener.
   */
  private View view2131230954;

  /**
   * Holds the image view that closes the critical popup, so unbind can detach the listener that
   * calls the fragment's no-argument onViewClicked.
   */
  private View view2131230923;

  /**
   * Runs on the UI thread because it reads the view tree and sets listeners. The source view must
   * contain every id listed below. A missing id, or a view whose class does not match the
   * requested type, makes butterknife's lookup throw an exception whose message includes the
   * quoted description string, so construction stops partway through.
   */
  @UiThread
  public MainWeatherFragment_ViewBinding(final MainWeatherFragment target,
      View source) {
    this.target = target;

    // Reused scratch variable for the three clickable views, each of which is needed both as a
    // typed field and as a plain View for its listener.
    View view;
    // Each lookup like this one searches the source hierarchy by id and casts the result to the
    // given class in a single step. The fragment field is therefore written only when the view
    // exists and has that type.
    target.imageViewTopWeatherIcon = Utils.findRequiredViewAsType(source, R.id.imageViewMainWeatherIcon, "field 'imageViewTopWeatherIcon'", ImageView.class);
    target.textViewWeatherName = Utils.findRequiredViewAsType(source, R.id.textViewMainWeatherName, "field 'textViewWeatherName'", TextView.class);
    target.textViewDistance = Utils.findRequiredViewAsType(source, R.id.textViewDistance, "field 'textViewDistance'", TextView.class);
    target.textViewDistanceName = Utils.findRequiredViewAsType(source, R.id.textViewDistanceName, "field 'textViewDistanceName'", TextView.class);
    target.textViewDistanceSpeed = Utils.findRequiredViewAsType(source, R.id.textViewDistanceSpeed, "field 'textViewDistanceSpeed'", TextView.class);
    target.layout_hurricane_info = Utils.findRequiredViewAsType(source, R.id.layout_hurricane_info, "field 'layout_hurricane_info'", LinearLayout.class);
    target.textViewMostly = Utils.findRequiredViewAsType(source, R.id.textViewMainMostly, "field 'textViewMostly'", TextView.class);
    target.textViewLeastly = Utils.findRequiredViewAsType(source, R.id.textViewMainLeastly, "field 'textViewLeastly'", TextView.class);
    target.textViewWeatherBig = Utils.findRequiredViewAsType(source, R.id.textViewMainWeatherBig, "field 'textViewWeatherBig'", TextView.class);
    target.textViewWindChill = Utils.findRequiredViewAsType(source, R.id.textViewMainWindChill, "field 'textViewWindChill'", TextView.class);
    target.textViewMainChillAmount = Utils.findRequiredViewAsType(source, R.id.textViewMainWindChillAmount, "field 'textViewMainChillAmount'", TextView.class);
    target.textViewHourTimeline = Utils.findRequiredViewAsType(source, R.id.textViewMainHourTimeline, "field 'textViewHourTimeline'", TextView.class);
    target.recyclerViewHourTimeline = Utils.findRequiredViewAsType(source, R.id.recyclerViewMainHourTimeline, "field 'recyclerViewHourTimeline'", RecyclerView.class);
    // The view is looked up untyped first and cast separately, because the same object is also
    // stored as a plain View and given a listener. The description names both the field and the
    // method, so a failure message points to both bindings.
    view = Utils.findRequiredView(source, R.id.imageViewMainFiveDays, "field 'imageViewFiveDays' and method 'onViewClicked'");
    target.imageViewFiveDays = Utils.castView(view, R.id.imageViewMainFiveDays, "field 'imageViewFiveDays'", ImageView.class);
    // Kept so unbind can clear this listener; without it the listener would outlive the bindings.
    view2131230946 = view;
    // butterknife's debouncing listener ignores a click that arrives before its re-enable step,
    // posted after the previous click, has run. A fast double tap therefore reaches the fragment
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so the fragment's onViewClicked(View) can tell the five-days and
        // ten-days views apart; both views share this one handler.
        target.onViewClicked(p0);
      }
    });
    // Same lookup, cast, store and listener steps as for the five-days view, routed to the same
    // onViewClicked(View) method.
    view = Utils.findRequiredView(source, R.id.imageViewMainTenDays, "field 'imageViewTenDays' and method 'onViewClicked'");
    target.imageViewTenDays = Utils.castView(view, R.id.imageViewMainTenDays, "field 'imageViewTenDays'", ImageView.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each numbered day row below is bound by its own id, so the interleaved statement order
    // (fifth before fourth, for example) changes nothing. What matters is that each field is
    // paired with the id it reads.
    target.textViewDailyFirst = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyFirst, "field 'textViewDailyFirst'", TextView.class);
    target.imageViewDailyFirst = Utils.findRequiredViewAsType(source, R.id.imageViewMainDailyFirst, "field 'imageViewDailyFirst'", ImageView.class);
    target.textViewDailyFirstMorning = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyFirstMorning, "field 'textViewDailyFirstMorning'", TextView.class);
    target.textViewDailyFirstNight = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyFirstNight, "field 'textViewDailyFirstNight'", TextView.class);
    target.textViewDailySecond = Utils.findRequiredViewAsType(source, R.id.textViewMainDailySecond, "field 'textViewDailySecond'", TextView.class);
    target.imageViewDailySecond = Utils.findRequiredViewAsType(source, R.id.imageViewMainDailySecond, "field 'imageViewDailySecond'", ImageView.class);
    target.textViewDailySecondMorning = Utils.findRequiredViewAsType(source, R.id.textViewMainDailySecondMorning, "field 'textViewDailySecondMorning'", TextView.class);
    target.textViewDailySecondNight = Utils.findRequiredViewAsType(source, R.id.textViewMainDailySecondNight, "field 'textViewDailySecondNight'", TextView.class);
    target.textViewDailyThird = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyThird, "field 'textViewDailyThird'", TextView.class);
    target.imageViewDailyThird = Utils.findRequiredViewAsType(source, R.id.imageViewMainDailyThird, "field 'imageViewDailyThird'", ImageView.class);
    // Although it sits among the third-day statements, this reads the fifth-day morning id; the
    // pairing, not the position, decides which view the field gets.
    target.textViewDailyFifthMorning = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyFifthMorning, "field 'textViewDailyFifthMorning'", TextView.class);
    target.textViewDailyFifthNight = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyFifthNight, "field 'textViewDailyFifthNight'", TextView.class);
    target.textViewDailyForth = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyForth, "field 'textViewDailyForth'", TextView.class);
    target.imageViewDailyForth = Utils.findRequiredViewAsType(source, R.id.imageViewMainDailyForth, "field 'imageViewDailyForth'", ImageView.class);
    target.textViewDailyThirdMorning = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyThirdMorning, "field 'textViewDailyThirdMorning'", TextView.class);
    target.textViewDailyThirdNight = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyThirdNight, "field 'textViewDailyThirdNight'", TextView.class);
    target.textViewDailyFifth = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyFifth, "field 'textViewDailyFifth'", TextView.class);
    target.imageViewDailyFifth = Utils.findRequiredViewAsType(source, R.id.imageViewMainDailyFifth, "field 'imageViewDailyFifth'", ImageView.class);
    target.textViewDailyForthMorning = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyForthMorning, "field 'textViewDailyForthMorning'", TextView.class);
    // The field textViewDailyForthtNight is filled from id textViewMainDailyForthNight. The
    // spellings differ, so renaming either side means updating this line and the matching line in
    // unbind.
    target.textViewDailyForthtNight = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyForthNight, "field 'textViewDailyForthtNight'", TextView.class);
    target.textViewDailySixth = Utils.findRequiredViewAsType(source, R.id.textViewMainDailySixth, "field 'textViewDailySixth'", TextView.class);
    target.imageViewDailySixth = Utils.findRequiredViewAsType(source, R.id.imageViewMainDailySixth, "field 'imageViewDailySixth'", ImageView.class);
    target.textViewDailySixthMorning = Utils.findRequiredViewAsType(source, R.id.textViewMainDailySixthMorning, "field 'textViewDailySixthMorning'", TextView.class);
    target.textViewDailySixthNight = Utils.findRequiredViewAsType(source, R.id.textViewMainDailySixthNight, "field 'textViewDailySixthNight'", TextView.class);
    target.textViewDailySeventh = Utils.findRequiredViewAsType(source, R.id.textViewMainDailySeventh, "field 'textViewDailySeventh'", TextView.class);
    target.imageViewDailySeventh = Utils.findRequiredViewAsType(source, R.id.imageViewMainDailySeventh, "field 'imageViewDailySeventh'", ImageView.class);
    target.textViewDailySeventhMorning = Utils.findRequiredViewAsType(source, R.id.textViewMainDailySeventhMorning, "field 'textViewDailySeventhMorning'", TextView.class);
    target.textViewDailySeventhNight = Utils.findRequiredViewAsType(source, R.id.textViewMainDailySeventhNight, "field 'textViewDailySeventhNight'", TextView.class);
    // The eighth day binds its image view before its text view; the order has no effect, because
    // each call is independent.
    target.imageViewDailyEight = Utils.findRequiredViewAsType(source, R.id.imageViewMainDailyEight, "field 'imageViewDailyEight'", ImageView.class);
    target.textViewDailyEightMorning = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyEightMorning, "field 'textViewDailyEightMorning'", TextView.class);
    target.textViewDailyEight = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyEight, "field 'textViewDailyEight'", TextView.class);
    target.textViewDailyEightNight = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyEightNight, "field 'textViewDailyEightNight'", TextView.class);
    target.textViewDailyNinth = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyNinth, "field 'textViewDailyNinth'", TextView.class);
    target.imageViewDailyNinth = Utils.findRequiredViewAsType(source, R.id.imageViewMainDailyNinth, "field 'imageViewDailyNinth'", ImageView.class);
    target.textViewDailyNinthMorning = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyNinthMorning, "field 'textViewDailyNinthMorning'", TextView.class);
    target.textViewDailyNinthNight = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyNinthNight, "field 'textViewDailyNinthNight'", TextView.class);
    target.textViewDailyTenth = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyTenth, "field 'textViewDailyTenth'", TextView.class);
    target.imageViewDailyTenth = Utils.findRequiredViewAsType(source, R.id.imageViewMainDailyTenth, "field 'imageViewDailyTenth'", ImageView.class);
    target.textViewDailyTenthMorning = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyTenthMorning, "field 'textViewDailyTenthMorning'", TextView.class);
    target.textViewDailyTenthNight = Utils.findRequiredViewAsType(source, R.id.textViewMainDailyTenthNight, "field 'textViewDailyTenthNight'", TextView.class);
    // The rain, moisture and dew point views follow, and each id and field pair is independent.
    // Some ids carry the Main prefix and some do not, so an id cannot be derived from the field
    // name.
    target.textViewRain = Utils.findRequiredViewAsType(source, R.id.textViewMainRain, "field 'textViewRain'", TextView.class);
    target.imageViewRainIconBig = Utils.findRequiredViewAsType(source, R.id.imageViewRainIconBig, "field 'imageViewRainIconBig'", ImageView.class);
    target.textViewRainAmountText = Utils.findRequiredViewAsType(source, R.id.textViewRainAmountText, "field 'textViewRainAmountText'", TextView.class);
    target.textViewRainAmount = Utils.findRequiredViewAsType(source, R.id.textViewRainAmount, "field 'textViewRainAmount'", TextView.class);
    target.textViewRainMoisture = Utils.findRequiredViewAsType(source, R.id.textViewMainMoisture, "field 'textViewRainMoisture'", TextView.class);
    target.textViewRainMoistureAmount = Utils.findRequiredViewAsType(source, R.id.textViewRainMoistureAmount, "field 'textViewRainMoistureAmount'", TextView.class);
    target.imageViewRainDewPoint = Utils.findRequiredViewAsType(source, R.id.imageViewRainDewPoint, "field 'imageViewRainDewPoint'", ImageView.class);
    target.textViewRainDewPoint = Utils.findRequiredViewAsType(source, R.id.textViewMainDewPoint, "field 'textViewRainDewPoint'", TextView.class);
    target.textViewRainDewPointAmount = Utils.findRequiredViewAsType(source, R.id.textViewRainDewPointAmount, "field 'textViewRainDewPointAmount'", TextView.class);
    target.textViewRainSecondLine = Utils.findRequiredViewAsType(source, R.id.textViewMainRainSecondLine, "field 'textViewRainSecondLine'", TextView.class);
    target.recyclerViewRainList = Utils.findRequiredViewAsType(source, R.id.recyclerViewMainRainList, "field 'recyclerViewRainList'", RecyclerView.class);
    target.textViewMapLine = Utils.findRequiredViewAsType(source, R.id.textViewMainMapLine, "field 'textViewMapLine'", TextView.class);
    target.textViewWindPressure = Utils.findRequiredViewAsType(source, R.id.textViewMainWindPressure, "field 'textViewWindPressure'", TextView.class);
    target.textViewWind = Utils.findRequiredViewAsType(source, R.id.textViewMainWind, "field 'textViewWind'", TextView.class);
    target.textViewWindAmount = Utils.findRequiredViewAsType(source, R.id.textViewMainWindAmount, "field 'textViewWindAmount'", TextView.class);
    target.textViewBarometer = Utils.findRequiredViewAsType(source, R.id.textViewMainBarometer, "field 'textViewBarometer'", TextView.class);
    target.textViewBarometerAmount = Utils.findRequiredViewAsType(source, R.id.textViewMainBarometerAmount, "field 'textViewBarometerAmount'", TextView.class);
    target.textViewUv = Utils.findRequiredViewAsType(source, R.id.textViewMainUv, "field 'textViewUv'", TextView.class);
    target.textViewUvIndex = Utils.findRequiredViewAsType(source, R.id.textViewMainUvIndex, "field 'textViewUvIndex'", TextView.class);
    target.textViewUvIndexLevel = Utils.findRequiredViewAsType(source, R.id.textViewMainUvIndexLevel, "field 'textViewUvIndexLevel'", TextView.class);
    target.textViewSunMoon = Utils.findRequiredViewAsType(source, R.id.textViewMainSunMoon, "field 'textViewSunMoon'", TextView.class);
    target.textViewSunMoonLine = Utils.findRequiredViewAsType(source, R.id.textViewMainSunMoonLine, "field 'textViewSunMoonLine'", TextView.class);
    target.imageViewSunMoonIcon = Utils.findRequiredViewAsType(source, R.id.imageViewMainSunMoonIcon, "field 'imageViewSunMoonIcon'", ImageView.class);
    target.textViewSunMoonType = Utils.findRequiredViewAsType(source, R.id.textViewMainSunMoonType, "field 'textViewSunMoonType'", TextView.class);
    // The scroll container is bound like any other view; nothing here registers a scroll listener
    // on it.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewMain, "field 'nestedScrollView'", NestedScrollView.class);
    // The view with id frameLayoutMain must be the project's CustomLayout in the layout file. Any
    // other class makes the cast fail, whatever the field name says.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayoutMain, "field 'frameLayout'", CustomLayout.class);
    target.linearLayoutTenDays = Utils.findRequiredViewAsType(source, R.id.linearLayoutTenDays, "field 'linearLayoutTenDays'", LinearLayout.class);
    // The close button for the critical popup is looked up untyped, cast and stored in the same
    // way as the two forecast buttons above.
    view = Utils.findRequiredView(source, R.id.imageViewCloseCriticalPopup, "field 'imageViewCloseCriticalPopup' and method 'onViewClicked'");
    target.imageViewCloseCriticalPopup = Utils.castView(view, R.id.imageViewCloseCriticalPopup, "field 'imageViewCloseCriticalPopup'", ImageView.class);
    view2131230923 = view;
    // This listener also debounces, so a double tap on the close button triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked overload rather than the View one used above, so the
        // fragment is not told which view was tapped. Only this button leads here.
        target.onViewClicked();
      }
    });
    target.imageViewTurbineTop = Utils.findRequiredViewAsType(source, R.id.imageViewTurbineTop, "field 'imageViewTurbineTop'", ImageView.class);
    target.imageViewTurbineTopSecond = Utils.findRequiredViewAsType(source, R.id.imageViewTurbineTopSecond, "field 'imageViewTurbineTopSecond'", ImageView.class);
    target.textViewCriticalPopup = Utils.findRequiredViewAsType(source, R.id.textViewPopupCriticalAlerts, "field 'textViewCriticalPopup'", TextView.class);
    target.textViewCriticalPopupBadge = Utils.findRequiredViewAsType(source, R.id.textViewPopupCriticalBadge, "field 'textViewCriticalPopupBadge'", TextView.class);
    target.textViewCriticalPopupDesc = Utils.findRequiredViewAsType(source, R.id.textViewPopupCriticalAlertsDesc, "field 'textViewCriticalPopupDesc'", TextView.class);
    // Although the field is named relativeLayoutCriticalPopup, the cast is to LinearLayout. The
    // popup root with this id must therefore be a LinearLayout, and the field must be declared
    // with a type that accepts one.
    target.relativeLayoutCriticalPopup = Utils.findRequiredViewAsType(source, R.id.layoutMainCriticalPopup, "field 'relativeLayoutCriticalPopup'", LinearLayout.class);
    target.textViewSunMorning = Utils.findRequiredViewAsType(source, R.id.textViewSunMorning, "field 'textViewSunMorning'", TextView.class);
    target.textViewSunEvening = Utils.findRequiredViewAsType(source, R.id.textViewSunEvening, "field 'textViewSunEvening'", TextView.class);
    // The ten UV text views are numbered one through ten like the daily rows. Each is bound only
    // by its own id.
    target.textViewUvFirst = Utils.findRequiredViewAsType(source, R.id.textViewMainUvFirst, "field 'textViewUvFirst'", TextView.class);
    target.textViewUvSecond = Utils.findRequiredViewAsType(source, R.id.textViewMainUvSecond, "field 'textViewUvSecond'", TextView.class);
    target.textViewUvThird = Utils.findRequiredViewAsType(source, R.id.textViewMainUvThird, "field 'textViewUvThird'", TextView.class);
    target.textViewUvForth = Utils.findRequiredViewAsType(source, R.id.textViewMainUvForth, "field 'textViewUvForth'", TextView.class);
    target.textViewUvFifth = Utils.findRequiredViewAsType(source, R.id.textViewMainUvFifth, "field 'textViewUvFifth'", TextView.class);
    target.textViewUvSixth = Utils.findRequiredViewAsType(source, R.id.textViewMainUvSixth, "field 'textViewUvSixth'", TextView.class);
    target.textViewUvSeventh = Utils.findRequiredViewAsType(source, R.id.textViewMainUvSeventh, "field 'textViewUvSeventh'", TextView.class);
    target.textViewUvEight = Utils.findRequiredViewAsType(source, R.id.textViewMainUvEight, "field 'textViewUvEight'", TextView.class);
    target.textViewUvNinth = Utils.findRequiredViewAsType(source, R.id.textViewMainUvNinth, "field 'textViewUvNinth'", TextView.class);
    target.textViewUvTenth = Utils.findRequiredViewAsType(source, R.id.textViewMainUvTenth, "field 'textViewUvTenth'", TextView.class);
    // As with the popup, relativeLayoutSun is cast to LinearLayout, so the view with id
    // relativeLayoutSunMoonSunset must be a LinearLayout.
    target.relativeLayoutSun = Utils.findRequiredViewAsType(source, R.id.relativeLayoutSunMoonSunset, "field 'relativeLayoutSun'", LinearLayout.class);
    // Unlike the two fields above, this one really is cast to RelativeLayout. It is also the last
    // lookup, so it runs only when every earlier one succeeded.
    target.relativeLayoutFading = Utils.findRequiredViewAsType(source, R.id.relativeLayoutFading, "field 'relativeLayoutFading'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call super, which the CallSuper annotation checks. This
   * method clears every field the constructor set and removes the three listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied into a local first, so the field can be cleared before the long run
    // of assignments below.
    MainWeatherFragment target = this.target;
    // A null target means unbind already ran. A second call fails with this message instead of
    // silently touching a fragment that may have new views by now.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind hit the check above, even if a statement below
    // throws.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment stops holding its views.
    // Fragment code that reads these fields after unbind gets null and must check for it.
    target.imageViewTopWeatherIcon = null;
    target.textViewWeatherName = null;
    target.textViewDistance = null;
    target.textViewDistanceName = null;
    target.textViewDistanceSpeed = null;
    target.layout_hurricane_info = null;
    target.textViewMostly = null;
    target.textViewLeastly = null;
    target.textViewWeatherBig = null;
    target.textViewWindChill = null;
    target.textViewMainChillAmount = null;
    target.textViewHourTimeline = null;
    target.recyclerViewHourTimeline = null;
    // The three clickable views are nulled in the fragment here like the rest. Their listeners are
    // still attached at this point and are removed only at the end.
    target.imageViewFiveDays = null;
    target.imageViewTenDays = null;
    target.textViewDailyFirst = null;
    target.imageViewDailyFirst = null;
    target.textViewDailyFirstMorning = null;
    target.textViewDailyFirstNight = null;
    target.textViewDailySecond = null;
    target.imageViewDailySecond = null;
    target.textViewDailySecondMorning = null;
    target.textViewDailySecondNight = null;
    target.textViewDailyThird = null;
    target.imageViewDailyThird = null;
    target.textViewDailyFifthMorning = null;
    target.textViewDailyFifthNight = null;
    target.textViewDailyForth = null;
    target.imageViewDailyForth = null;
    target.textViewDailyThirdMorning = null;
    target.textViewDailyThirdNight = null;
    target.textViewDailyFifth = null;
    target.imageViewDailyFifth = null;
    target.textViewDailyForthMorning = null;
    // Uses the same unusual field name as in the constructor; the two lines must stay in step.
    target.textViewDailyForthtNight = null;
    target.textViewDailySixth = null;
    target.imageViewDailySixth = null;
    target.textViewDailySixthMorning = null;
    target.textViewDailySixthNight = null;
    target.textViewDailySeventh = null;
    target.imageViewDailySeventh = null;
    target.textViewDailySeventhMorning = null;
    target.textViewDailySeventhNight = null;
    target.imageViewDailyEight = null;
    target.textViewDailyEightMorning = null;
    target.textViewDailyEight = null;
    target.textViewDailyEightNight = null;
    target.textViewDailyNinth = null;
    target.imageViewDailyNinth = null;
    target.textViewDailyNinthMorning = null;
    target.textViewDailyNinthNight = null;
    target.textViewDailyTenth = null;
    target.imageViewDailyTenth = null;
    target.textViewDailyTenthMorning = null;
    target.textViewDailyTenthNight = null;
    target.textViewRain = null;
    target.imageViewRainIconBig = null;
    target.textViewRainAmountText = null;
    target.textViewRainAmount = null;
    target.textViewRainMoisture = null;
    target.textViewRainMoistureAmount = null;
    target.imageViewRainDewPoint = null;
    target.textViewRainDewPoint = null;
    target.textViewRainDewPointAmount = null;
    target.textViewRainSecondLine = null;
    target.recyclerViewRainList = null;
    target.textViewMapLine = null;
    target.textViewWindPressure = null;
    target.textViewWind = null;
    target.textViewWindAmount = null;
    target.textViewBarometer = null;
    target.textViewBarometerAmount = null;
    target.textViewUv = null;
    target.textViewUvIndex = null;
    target.textViewUvIndexLevel = null;
    target.textViewSunMoon = null;
    target.textViewSunMoonLine = null;
    target.imageViewSunMoonIcon = null;
    target.textViewSunMoonType = null;
    // Clearing nestedScrollView and frameLayout only drops the fragment's references; the views
    // and their parent layouts are not changed.
    target.nestedScrollView = null;
    target.frameLayout = null;
    target.linearLayoutTenDays = null;
    target.imageViewCloseCriticalPopup = null;
    target.imageViewTurbineTop = null;
    target.imageViewTurbineTopSecond = null;
    target.textViewCriticalPopup = null;
    target.textViewCriticalPopupBadge = null;
    target.textViewCriticalPopupDesc = null;
    // Nulled like any other field, whichever layout type the popup root turned out to be.
    target.relativeLayoutCriticalPopup = null;
    target.textViewSunMorning = null;
    target.textViewSunEvening = null;
    target.textViewUvFirst = null;
    target.textViewUvSecond = null;
    target.textViewUvThird = null;
    target.textViewUvForth = null;
    target.textViewUvFifth = null;
    target.textViewUvSixth = null;
    target.textViewUvSeventh = null;
    target.textViewUvEight = null;
    target.textViewUvNinth = null;
    target.textViewUvTenth = null;
    target.relativeLayoutSun = null;
    // This is the last of the fragment fields; only the listener cleanup follows.
    target.relativeLayoutFading = null;

    // Each anonymous listener captured the final target parameter, so while it stays attached the
    // view keeps the fragment reachable. Removing it breaks that link.
    view2131230946.setOnClickListener(null);
    // Dropping this reference as well means this binding object no longer keeps the view alive
    // after unbind.
    view2131230946 = null;
    // Same cleanup for the ten-days view, whose listener also forwarded to onViewClicked(View).
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    // Same cleanup for the popup close button, whose listener called the no-argument
    // onViewClicked.
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
  }
}
