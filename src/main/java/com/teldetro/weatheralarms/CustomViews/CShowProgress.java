/*
 * Keeps at most one progress dialog open through a lazily created singleton. showProgress always
 * closes the previous dialog before opening a new one, and hideProgress clears it.
 */
package com.teldetro.weatheralarms.CustomViews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * One progress spinner for the whole app: a screen shows it while a request runs and hides it
 * when the answer lands.
 */
public class CShowProgress {

    private static CShowProgress instance;
    private Dialog dialog;

    public static CShowProgress getInstance() {
        if (instance == null) {
            instance = new CShowProgress();
        }
        return instance;
    }

    public void showProgress(Context context) {
        hideProgress();
        // A finishing activity can no longer show a window, so nothing is shown and dialog stays
        // null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        // Not cancelable, so the back key cannot close it; only hideProgress or a later
        // showProgress does.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public void hideProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a second hideProgress does nothing.
        dialog = null;
    }
}
