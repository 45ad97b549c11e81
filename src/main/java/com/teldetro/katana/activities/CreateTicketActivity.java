/*
 * Collects a name, email and message, checks them locally, and posts them with the stored token as
 * a new support ticket through KatanaControl.apiInterface. definitions wires the views, onClick
 * validates the fields and calls postTicket, and the Retrofit callback shows either a success
 * dialog that closes the screen or a generic error popup. katanaModel and apiInterface are read
 * without null checks, so KatanaControl must have been started first. A touch anywhere outside a
 * text field hides the soft keyboard through the recursive setupUI.
 */
package com.teldetro.katana.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.teldetro.katana.KatanaControl;
import com.teldetro.katana.R;
import com.teldetro.katana.helpers.AlertDialogUtils;
import com.teldetro.katana.models.RequestModels.CreateTicketRequestModel;
import com.teldetro.katana.models.ResponseModels.CreateTicketResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateTicketActivity extends BaseActivity implements View.OnClickListener {


    private Toolbar toolbarCreateTicket;

    private EditText etTicketName;
    private EditText etTicketMessage;
    private EditText etTicketEmail;

    private Button btnCreateSend;

    private ImageView ivCreateBack;

    public static boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_ticket);

        definitions();
    }


    private void definitions() {

        etTicketName = findViewById(R.id.etTicketName);
        etTicketMessage = findViewById(R.id.etTicketMessage);
        etTicketEmail = findViewById(R.id.etTicketEmail);


        toolbarCreateTicket = findViewById(R.id.toolbarCreateTicket);

        btnCreateSend = findViewById(R.id.btnCreateSend);
        btnCreateSend.setOnClickListener(this);

        ivCreateBack = findViewById(R.id.ivCreateBack);
        ivCreateBack.setOnClickListener(this);

        // getColorFirst is used as a color resource id, and 0 means no custom color, so the
        // layout's own toolbar and button colors stay.
        if (KatanaControl.katanaModel.getColorFirst() != 0) {
            toolbarCreateTicket.setBackgroundColor(
                    ContextCompat.getColor(CreateTicketActivity.this, KatanaControl.katanaModel.getColorFirst()));

            // The cast assumes the button's background is a GradientDrawable, and any other
            // drawable type would throw ClassCastException; setColor only recolors the existing
            // shape.
            GradientDrawable sdrawable = (GradientDrawable) btnCreateSend.getBackground();
            sdrawable.setColor(ContextCompat.getColor(CreateTicketActivity.this, KatanaControl.katanaModel.getColorFirst()));
        }

        // Set up touch listener for non-text box views to hide keyboard.
        setupUI(findViewById(R.id.llBackground));


    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btnCreateSend) {

            // The checks run in this order and stop at the first failure, so an empty name is
            // reported even when the other fields are empty too; the email format is checked only
            // once all three fields are filled.
            if (etTicketName.getText().toString().equals("")) {
                AlertDialogUtils.popupText(CreateTicketActivity.this, getString(R.string.contact_empty_fullname));
            } else if (etTicketEmail.getText().toString().equals("")) {
                AlertDialogUtils.popupText(CreateTicketActivity.this, getString(R.string.contact_empty_email));
            } else if (etTicketMessage.getText().toString().equals("")) {
                AlertDialogUtils.popupText(CreateTicketActivity.this, getString(R.string.contact_empty_message));
            } else if (!isValidEmail(etTicketEmail.getText().toString())) {
                AlertDialogUtils.popupText(CreateTicketActivity.this, getString(R.string.contact_invalid_email));
            } else {
                postTicket();
            }

        }
        if (view.getId() == R.id.ivCreateBack) {
            finish();
        }
    }


    public void postTicket() {
        showProgress();
        // The token comes from the model given to KatanaControl, and the field texts are sent
        // exactly as typed, without trimming.
        CreateTicketRequestModel createTicketRequestModel = new CreateTicketRequestModel();
        createTicketRequestModel.setToken(KatanaControl.katanaModel.getToken());
        createTicketRequestModel.setEmail(etTicketEmail.getText().toString());
        createTicketRequestModel.setMessage(etTicketMessage.getText().toString());
        createTicketRequestModel.setName(etTicketName.getText().toString());

        Call<CreateTicketResponseModel> call = KatanaControl.apiInterface.createTicket(createTicketRequestModel);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so the dialogs and finish can be called directly.
        call.enqueue(new Callback<CreateTicketResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CreateTicketResponseModel> call, Response<CreateTicketResponseModel> response) {
                // A null body covers non-2xx responses and empty bodies; both, like a body whose
                // success flag is false, fall through to the generic error.
                if (response.body() != null && response.body().isSuccess()) {
                    hideProgress();
                    AlertDialog.Builder builder = new AlertDialog.Builder(CreateTicketActivity.this);
                    builder.setTitle(R.string.contact_us);
                    builder.setMessage(getString(R.string.success_new_task));
                    // The screen closes only when the user confirms the success dialog.
                    builder.setPositiveButton(R.string.intro_okbutton, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();

                } else {
                    AlertDialogUtils.popupText(CreateTicketActivity.this, getString(R.string.error_defaultType_message));
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<CreateTicketResponseModel> call, Throwable throwable) {
                // On a transport or conversion failure, the screen is finished and the generic
                // error popup is requested with this activity as its context.
                finish();
                AlertDialogUtils.popupText(CreateTicketActivity.this, getString(R.string.error_defaultType_message));
                hideProgress();
            }
        });
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (currentFocus == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(
                currentFocus.getWindowToken(), 0);
    }

    /**
     * Walks the view tree depth first from the given root and attaches the hide-keyboard listener
     * to every view that is not an EditText, containers included, so tapping into a field does not
     * close the keyboard it opens.
     */
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Returning false leaves the touch unconsumed, so buttons and scrolling still get the
            // event after the keyboard is hidden.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(CreateTicketActivity.this);
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }


}
