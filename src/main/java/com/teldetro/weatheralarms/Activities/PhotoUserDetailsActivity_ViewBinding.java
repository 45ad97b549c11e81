/*
 * Connects PhotoUserDetailsActivity's views to its fields and routes taps on four of them to the
 * shared onViewClicked(View) handler. The constructor looks up each view in the given root and,
 * for clickable ones, keeps the view in a field and attaches a debouncing listener that passes the
 * tapped view on. unbind nulls every bound field on the activity and detaches those four
 * listeners. It may run only once per binding.
 */
package com.teldetro.weatheralarms.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetro.weatheralarms.CustomViews.CustomRelativeLayout;
import com.teldetro.weatheralarms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PhotoUserDetailsActivity_ViewBinding implements Unbinder {
    private PhotoUserDetailsActivity target;

    /**
     * The four clickable views, kept so unbind can detach their listeners after target has been
     * cleared.
     */
    private View view2131230963;
    private View view2131231032;
    private View view2131231033;
    private View view2131231359;

    @UiThread
    public PhotoUserDetailsActivity_ViewBinding(PhotoUserDetailsActivity target) {
        // Defaults the lookup root to the window's decor view, which contains the content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoUserDetailsActivity_ViewBinding(final PhotoUserDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A missing view throws IllegalStateException, and castView throws if the view has a
        // different type; the description string identifies the field in that error.
        view = Utils.findRequiredView(source, R.id.imageViewPhotoUserDetailsClose, "field 'imageViewClose' and method 'onViewClicked'");
        target.imageViewClose = Utils.castView(view, R.id.imageViewPhotoUserDetailsClose, "field 'imageViewClose'", ImageView.class);
        view2131230963 = view;
        // The tapped view p0 is passed on, so the handler's switch on its id can tell the four
        // clickable views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are looked up and cast in one step and get no listener.
        target.textViewTakenBy = Utils.findRequiredViewAsType(source, R.id.textViewPhotoUserDetailsTakenBy, "field 'textViewTakenBy'", TextView.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageViewPhotoUserDetails, "field 'circleImageView'", CircleImageView.class);
        target.textViewUsername = Utils.findRequiredViewAsType(source, R.id.textViewPhotoUserDetailsUsername, "field 'textViewUsername'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearLayoutPhotoUserDetailsFollow, "field 'linearLayoutFollow' and method 'onViewClicked'");
        target.linearLayoutFollow = Utils.castView(view, R.id.linearLayoutPhotoUserDetailsFollow, "field 'linearLayoutFollow'", LinearLayout.class);
        view2131231032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewShowCount = Utils.findRequiredViewAsType(source, R.id.textViewPhotoUserDetailsShowCount, "field 'textViewShowCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearLayoutPhotoUserDetailsTakePhoto, "field 'linearLayoutTakePhoto' and method 'onViewClicked'");
        target.linearLayoutTakePhoto = Utils.castView(view, R.id.linearLayoutPhotoUserDetailsTakePhoto, "field 'linearLayoutTakePhoto'", LinearLayout.class);
        view2131231033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relativeLayoutBg = Utils.findRequiredViewAsType(source, R.id.customRelativeLayoutBg, "field 'relativeLayoutBg'", CustomRelativeLayout.class);
        target.background_image = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'background_image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.textViewPhotoUserDetailsReport, "field 'textViewReport' and method 'onViewClicked'");
        target.textViewReport = Utils.castView(view, R.id.textViewPhotoUserDetailsReport, "field 'textViewReport'", TextView.class);
        view2131231359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoUserDetailsActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the activity from holding views of a layout that is no
        // longer in use.
        target.imageViewClose = null;
        target.textViewTakenBy = null;
        target.circleImageView = null;
        target.textViewUsername = null;
        target.linearLayoutFollow = null;
        target.textViewShowCount = null;
        target.linearLayoutTakePhoto = null;
        target.relativeLayoutBg = null;
        target.background_image = null;
        target.textViewReport = null;

        // Removing each listener breaks the link from the view back to the activity, which the
        // anonymous listener holds through target.
        view2131230963.setOnClickListener(null);
        view2131230963 = null;
        view2131231032.setOnClickListener(null);
        view2131231032 = null;
        view2131231033.setOnClickListener(null);
        view2131231033 = null;
        view2131231359.setOnClickListener(null);
        view2131231359 = null;
    }
}
