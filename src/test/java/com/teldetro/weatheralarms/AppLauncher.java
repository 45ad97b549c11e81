package com.teldetro.weatheralarms;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.teldetro.apiserver.ApiServer;
import com.teldetro.weatheralarms.Activities.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as the Android host (README: "Start the app"). It does the
 * host's part only: the API stand-in on a free port, a device id, the location permission and a
 * last known fix near a place of the stand-in's data, then SplashActivity. The main looper and
 * clock run as on a device, each activity and service the app starts is started in turn (results
 * go back to the caller), and each screen, dialog and toast is printed.
 * Input is given with -Dapp.steps="step;step;...", each run after the screens have settled:
 * tap:ID (or tap:ID#n for the n-th such view), type:ID=text (type:timePicker=HH:mm), rate:ID=stars, drag:ID=pixels (a pager, or a pull to refresh),
 * open:ID (a drawer), grant:PERMISSION,..., deny (the permission request on top), push:key=value,... (a pushed message), notification (taps the latest one),
 * show (prints the top screen), back (a shown dialog's, else the screen's), and answer:FILE (the file the system's picker or camera gives back to
 * the last request that was left to the system). ID is a view id name, e.g. linearLayoutDrawerSettings,
 * or button1/button2 for a dialog's OK/cancel.
 * Not a test: surefire's default includes leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    // near Beşiktaş, Istanbul (stubs/server/data/places.json)
    static final double LATITUDE = 41.04, LONGITUDE = 29.00;
    static final long RUN_MS = 30000, STEP_MS = 5000;

    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("== API stand-in at " + ApiServer.startInProcess());
    }

    /** The device: an id, the location permission granted, a last known fix. */
    static void prepareDevice(Application app) {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e2f0c4a9b7d1e63");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Lets the clock run for ms as on a device, in steps that leave network threads time to answer. */
    static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private final Set<Object> printed = new HashSet<>();
    private Application app;
    private IntentForResult leftToSystem;
    private final android.graphics.Canvas frame = new android.graphics.Canvas();

    @Test
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prepareDevice(app);
        // external storage with its public folders inside it, as on a device, and the manifest's file provider
        java.nio.file.Path storage = java.nio.file.Files.createTempDirectory("storage");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage);
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        android.content.pm.ProviderInfo fileProvider = new android.content.pm.ProviderInfo();
        fileProvider.authority = app.getPackageName() + ".provider";
        fileProvider.grantUriPermissions = true;
        Robolectric.buildContentProvider(android.support.v4.content.FileProvider.class).create(fileProvider);
        open(new Intent(app, SplashActivity.class), -1);
        settle(RUN_MS);
        for (String step : System.getProperty("app.steps", "").split(";")) {
            if (!step.trim().isEmpty() && !stack.isEmpty()) {
                System.out.println("== step " + step.trim());
                step(step.trim());
                settle(STEP_MS);
            }
        }
        if (!stack.isEmpty()) {
            print("on screen " + stack.peek().get().getClass().getSimpleName(), stack.peek().get().getWindow().getDecorView());
        }
    }

    private void step(String step) throws Exception {
        String[] kv = step.split(":", 2)[step.contains(":") ? 1 : 0].split("=", 2);
        Activity top = stack.peek().get();
        if (step.equals("back")) {
            if (topDialog() != null) {
                topDialog().cancel();
            } else {
                top.onBackPressed();
            }
        } else if (step.equals("show")) {
            print("on screen " + top.getClass().getSimpleName(), top.getWindow().getDecorView());
        } else if (step.startsWith("push:")) {
            Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
            for (String pair : step.substring(5).split(",")) {
                push.putExtra(pair.split("=", 2)[0], pair.split("=", 2)[1]);
            }
            android.content.pm.ServiceInfo service = app.getPackageManager().resolveService(push, 0).serviceInfo;
            app.startService(push.setClassName(service.packageName, service.name)); // as the push service delivers it
        } else if (step.equals("notification")) {
            notificationManager().getAllNotifications().get(0).contentIntent.send();
        } else if (step.equals("deny")) { // the user's answer to the permission request on top
            org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
            int[] denied = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
            top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        } else if (step.startsWith("grant:")) {
            for (String permission : kv[0].split(",")) {
                shadowOf(app).grantPermissions("android.permission." + permission);
            }
        } else if (step.startsWith("answer:")) {
            Intent asked = leftToSystem.intent.hasExtra(Intent.EXTRA_INTENT) ? (Intent) leftToSystem.intent.getParcelableExtra(Intent.EXTRA_INTENT) : leftToSystem.intent;
            android.net.Uri output = asked.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                try (java.io.OutputStream out = app.getContentResolver().openOutputStream(output)) {
                    out.write(java.nio.file.Files.readAllBytes(new java.io.File(kv[0]).toPath()));
                }
            }
            shadowOf(top).receiveResult(leftToSystem.intent, Activity.RESULT_OK, output != null ? null : new Intent().setData(android.net.Uri.fromFile(new java.io.File(kv[0]))));
        } else {
            View view = find(kv[0].split("#")[0], kv[0].contains("#") ? Integer.parseInt(kv[0].split("#")[1]) : 0);
            if (step.startsWith("type:") && view instanceof android.widget.TimePicker) {
                ((android.widget.TimePicker) view).setHour(Integer.parseInt(kv[1].split(":")[0]));
                ((android.widget.TimePicker) view).setMinute(Integer.parseInt(kv[1].split(":")[1]));
            } else if (step.startsWith("type:")) {
                ((TextView) view).setText(kv[1]);
            } else if (step.startsWith("rate:")) {
                ((android.widget.RatingBar) view).setRating(Float.parseFloat(kv[1]));
            } else if (step.startsWith("open:")) {
                ((android.support.v4.widget.DrawerLayout) view).openDrawer(android.view.Gravity.START, false);
            } else if (step.startsWith("drag:") && view instanceof SwipeRefreshLayout) { // a pull, told as the spinner tells it once shown
                if (view.isEnabled()) {
                    ((SwipeRefreshLayout) view).setRefreshing(true);
                    java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                    listener.setAccessible(true);
                    ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
                }
            } else if (step.startsWith("drag:")) {
                android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) view;
                pager.beginFakeDrag();
                pager.fakeDragBy(Float.parseFloat(kv[1]));
                pager.endFakeDrag();
            } else if (view.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                list.performItemClick(view, list.getPositionForView(view), list.getItemIdAtPosition(list.getPositionForView(view)));
            } else {
                while (!view.isClickable() && view.getParent() instanceof View) { // the touch goes to the row, button, ... that takes it
                    view = (View) view.getParent();
                }
                view.performClick();
            }
        }
    }

    /** The n-th shown view with that id name, in the dialog on top or else on the top screen. */
    private View find(String name, int n) {
        java.util.List<View> found = new java.util.ArrayList<>();
        View root = topDialog() != null ? topDialog().getWindow().getDecorView() : stack.peek().get().getWindow().getDecorView();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        collect(root, id != 0 ? id : app.getResources().getIdentifier(name, "id", "android"), found);
        if (found.size() <= n) {
            throw new IllegalArgumentException("no shown view " + name + "#" + n);
        }
        return found.get(n);
    }

    /** The last dialog still shown over the top screen (a covered screen's dialogs wait for it). */
    private Dialog topDialog() {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            top = dialog.isShowing() && owner == stack.peek().get() ? dialog : top;
        }
        return top;
    }

    /** Shown, and not a page of a pager that is off the screen. */
    private static boolean seen(View view) {
        return view.isShown() && !(view.getParent() instanceof android.support.v4.view.ViewPager && view.getLeft() != ((View) view.getParent()).getScrollX());
    }

    private static void collect(View view, int id, java.util.List<View> found) {
        if (seen(view) && view.getId() == id) {
            found.add(view);
        }
        if (seen(view) && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Runs the device for ms: started services and activities, finished screens, dialogs, toasts. */
    private void settle(long until) throws Exception {
        for (long ms = 0; ms < until && !stack.isEmpty(); ms += 100) {
            run(100);
            if (stack.peek().get().getWindow().getDecorView().isDirty()) { // a frame, as the display draws it: scrolls and animations go on
                stack.peek().get().getWindow().getDecorView().draw(frame);
            }
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                if (service.getComponent() != null) {
                    System.out.println("== service " + service.getComponent().getShortClassName());
                    Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1);
                }
            }
            IntentForResult started;
            Deque<IntentForResult> starts = new ArrayDeque<>(); // handed over newest first: opened in the order started
            while (!stack.isEmpty() && (started = shadowOf(stack.peek().get()).getNextStartedActivityForResult()) != null) {
                starts.push(started);
            }
            for (IntentForResult start : starts) {
                open(start.intent, start.requestCode);
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                print("finished " + done.get().getClass().getSimpleName(), done.get().getWindow().getDecorView());
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().restart();
                    int requestCode = requestCodes.remove(done.get());
                    if (requestCode >= 0) {
                        shadowOf(stack.peek().get()).callOnActivityResult(requestCode, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    }
                    stack.peek().resume();
                }
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && printed.add(dialog)) {
                    print("dialog over " + stack.peek().get().getClass().getSimpleName(), dialog.getWindow().getDecorView());
                }
            }
            for (android.app.Notification notification : notificationManager().getAllNotifications()) {
                if (printed.add(notification)) {
                    System.out.println("== notification: " + notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
                }
            }
            if (ShadowToast.getLatestToast() != null && printed.add(ShadowToast.getLatestToast())) {
                System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    private org.robolectric.shadows.ShadowNotificationManager notificationManager() {
        return shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private void open(Intent intent, int requestCode) throws Exception {
        if (intent.getComponent() == null) {
            System.out.println("== left to the system: " + intent);
            leftToSystem = new IntentForResult(intent, requestCode, null);
            return;
        }
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.peek();
            print("covered " + top.get().getClass().getSimpleName(), top.get().getWindow().getDecorView());
            top.pause().stop();
            if (top.get().isFinishing()) {
                stack.pop().destroy();
            }
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== start " + cls.getSimpleName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        requestCodes.put(controller.get(), requestCode);
        stack.push(controller.setup());
    }

    /** Prints the shown texts under root, each with its view's id name. */
    private static void print(String title, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        if (texts.length() > 0) {
            System.out.print("== " + title + "\n" + texts);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (!seen(view)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("   ").append(idName(view)).append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.widget.ImageView && view.getId() != View.NO_ID && ((android.widget.ImageView) view).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
            android.graphics.Bitmap image = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view).getDrawable()).getBitmap();
            texts.append("   ").append(idName(view)).append("[image ").append(image.getWidth()).append('x').append(image.getHeight()).append("]\n");
        }
        if (view instanceof android.widget.CompoundButton) {
            texts.append("   ").append(idName(view)).append(((android.widget.CompoundButton) view).isChecked() ? "[on]" : "[off]").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
        } catch (android.content.res.Resources.NotFoundException e) {
            return ""; // an id made at run time
        }
    }
}
