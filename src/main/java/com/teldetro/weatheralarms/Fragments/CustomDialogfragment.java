/*
 * Shows a titled alert with one positive button and a message read from the fragment arguments.
 * The message travels in a Bundle, while the listener is kept as a plain field.
 */
package com.teldetro.weatheralarms.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.teldetro.weatheralarms.Interfaces.DialogInterface;
import com.teldetro.weatheralarms.R;

/**
 * The app's message dialog (Global.custoAlert): the message and an OK button, which closes it and
 * tells the listener, when one is given.
 */
public class CustomDialogfragment extends DialogFragment {

    private DialogInterface listener;

    public static CustomDialogfragment newInstance(String message, DialogInterface listener) {
        CustomDialogfragment fragment = new CustomDialogfragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        // Not stored in the arguments, so it can be null, for instance when none was passed; the
        // click handler checks for that.
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_name)
                .setMessage(getArguments().getString("message"))
                .setPositiveButton(R.string.intro_okbutton, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        if (listener != null) {
                            // For the positive button, which is DialogInterface.BUTTON_POSITIVE
                            // (-1). AlertDialog closes itself after this handler returns.
                            listener.buttonClick(which);
                        }
                    }
                })
                .create();
    }
}
