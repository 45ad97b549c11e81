/*
 * Connects PermissionActivity's accept button to its button field and its onViewClicked handler,
 * then undoes both in unbind. The constructor finds the view and attaches a debouncing click
 * listener. unbind clears the target and listener, and it may run only once per binding.
 */
package com.teldetro.weatheralarms.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetro.weatheralarms.R;

public class PermissionActivity_ViewBinding implements Unbinder {
    private PermissionActivity target;

    /**
     * Keeps the button after target is cleared, so unbind can still detach its click listener.
     */
    private View view2131230809;

    @UiThread
    public PermissionActivity_ViewBinding(PermissionActivity target) {
        // Without an explicit root, views are looked up from the window's decor view, which holds
        // the inflated content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the layout lacks the button; the description string
        // names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.buttonPermissionAccept, "field 'button' and method 'onViewClicked'");
        target.button = Utils.castView(view, R.id.buttonPermissionAccept, "field 'button'", Button.class);
        view2131230809 = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionActivity target = this.target;
        // target is nulled before any other cleanup, so a second unbind call reaches this check
        // and fails rather than clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;

        view2131230809.setOnClickListener(null);
        view2131230809 = null;
    }
}
