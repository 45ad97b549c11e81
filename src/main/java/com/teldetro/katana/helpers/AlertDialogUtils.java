/*
 * Shows a dialog with the given text and one positive button; its null listener only closes the
 * dialog, and nothing is reported back to the caller.
 */
package com.teldetro.katana.helpers;

import android.app.AlertDialog;
import android.content.Context;

import com.teldetro.katana.R;

/**
 * Simple message popups of the ticket screens.
 */
public class AlertDialogUtils {

    public static void popupText(Context context, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(text);
        builder.setPositiveButton(R.string.intro_okbutton, null);
        builder.create().show();
    }
}
