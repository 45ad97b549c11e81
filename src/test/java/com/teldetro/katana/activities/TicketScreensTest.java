/*
 * Robolectric tests that drive the ticket list, create form and detail screens against an
 * in-process API server started for each test. setUp registers a device to get a token and fills
 * the KatanaModel. Each test then calls KatanaControl.start or startDetail; the shadow application
 * catches the resulting startActivity, and open() turns it into a real activity. Answers arrive
 * through the main looper, so every check after a request goes through waitFor, which idles that
 * looper until the condition holds.
 */
package com.teldetro.katana.activities;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldetro.apiserver.ApiServer;
import com.teldetro.katana.KatanaControl;
import com.teldetro.katana.R;
import com.teldetro.katana.models.KatanaModel;
import com.teldetro.katana.models.RequestModels.CreateTicketRequestModel;
import com.teldetro.katana.models.RequestModels.GetTicketsRequestModel;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Helpers.DecryptedPayloadInterceptor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TicketScreensTest {

    private Application app;
    private KatanaModel model;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test gets its own server, and its URL goes into BASE_URL before anything builds a
        // client.
        BaseApplication.BASE_URL = ApiServer.startInProcess();
        // Clearing the interface makes the next start build one against this server's URL.
        KatanaControl.apiInterface = null;
        // the app's token comes from device registration ("version")
        String answer = new OkHttpClient().newCall(new Request.Builder().url(BaseApplication.BASE_URL + "version")
                .post(new FormBody.Builder().add("device_id", UUID.randomUUID().toString()).build()).build())
                .execute().body().string();
        model = new KatanaModel();
        model.setColorFirst(R.color.colorPrimary);
        model.setBaseUrl(BaseApplication.BASE_URL);
        // Each random device_id registers as a new device, and the token is read from the JSON
        // answer.
        model.setToken(new JSONObject(answer).getString("token"));
    }

    @After
    public void tearDown() {
        // Only expiredTicketHidesInputAndOffersNewTicket sets this property. Clearing it keeps the
        // zero-minute age from reaching later tests in the same JVM.
        System.clearProperty("apiserver.ticketMaxAgeMinutes");
    }

    @Test
    public void listShowsNoDataPanelThenTicketsAfterPull() throws Exception {
        KatanaControl.start(app, model, new DecryptedPayloadInterceptor());
        // The first load finds no tickets yet, so the empty panel and its button are shown.
        final TicketListActivity list = open(TicketListActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.llTicketListWithNoData).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.btnTicketList).getVisibility());

        // The tickets are created behind the list's back, so it keeps showing the empty panel
        // until onRefresh reloads it.
        postTicket("First question");
        postTicket("Second question");
        final RecyclerView rv = list.findViewById(R.id.rvTicketList);
        list.onRefresh();
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(View.GONE, list.findViewById(R.id.llTicketListWithNoData).getVisibility());
        assertEquals(2, rv.getAdapter().getItemCount());
        // Position 0 holds the ticket posted last, so the list runs newest first.
        assertEquals("Second question", rowText(rv, 0, R.id.tvTicketItemMessage));
        assertEquals(app.getString(R.string.katana_ticket_open), rowText(rv, 0, R.id.tvTicketItemState));

        // Position 1 is the first ticket; tapping it must start TicketDetailActivity.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(TicketDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void createFormShowsOneMessageForEachBadField() throws Exception {
        KatanaControl.start(app, model, new DecryptedPayloadInterceptor());
        open(TicketListActivity.class).findViewById(R.id.ivTicketListAddImage).performClick();
        CreateTicketActivity form = open(CreateTicketActivity.class);

        // Each call has one bad field, in the order name, email, message, then email form. Since
        // send() reads the latest dialog, a call that showed no dialog would return the previous
        // message and fail.
        assertEquals(app.getString(R.string.contact_empty_fullname), send(form, "", "a@b.com", "Hi"));
        assertEquals(app.getString(R.string.contact_empty_email), send(form, "Ann", "", "Hi"));
        assertEquals(app.getString(R.string.contact_empty_message), send(form, "Ann", "a@b.com", ""));
        assertEquals(app.getString(R.string.contact_invalid_email), send(form, "Ann", "a@b", "Hi"));
        // No request may still be running after the four rejected sends.
        assertNull(form.getProgressBar());
    }

    @Test
    public void goodFormPostsTicketAndListShowsIt() throws Exception {
        KatanaControl.start(app, model, new DecryptedPayloadInterceptor());
        // Built through a controller rather than open(), so this same list can be paused and
        // resumed later.
        ActivityController<TicketListActivity> list = Robolectric.buildActivity(TicketListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        waitFor(() -> list.get().getProgressBar() == null);
        list.get().findViewById(R.id.btnTicketList).performClick();
        final CreateTicketActivity form = open(CreateTicketActivity.class);

        send(form, "Ann", "ann@example.com", "The alarm never rings");
        // The post goes over the network, so wait for the form's progress bar to clear before
        // reading the dialog.
        waitFor(() -> form.getProgressBar() == null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.success_new_task), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(form.isFinishing());

        // Pausing and resuming makes the list load again and pick up the new ticket.
        list.pause().resume();
        final RecyclerView rv = list.get().findViewById(R.id.rvTicketList);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals("The alarm never rings", rowText(rv, 0, R.id.tvTicketItemMessage));
    }

    @Test
    public void detailShowsThreadOldestFirstAndSendsMessage() throws Exception {
        int id = postTicket("Where is my town?");
        KatanaControl.startDetail(app, model, id, new DecryptedPayloadInterceptor());
        final TicketDetailActivity detail = open(TicketDetailActivity.class);
        final RecyclerView rv = detail.findViewById(R.id.rvTicketDetail);
        // A fresh ticket keeps btnCreate hidden; the next test shows it for an expired ticket.
        assertEquals(View.GONE, detail.findViewById(R.id.btnCreate).getVisibility());

        detail.findViewById(R.id.ivTicketDetailSend).performClick();
        assertEquals(app.getString(R.string.contact_empty_message), ShadowToast.getTextOfLatestToast());

        EditText input = detail.findViewById(R.id.etTicketDetailMessage);
        input.setText("It is Lisbon");
        detail.findViewById(R.id.ivTicketDetailSend).performClick();
        // The thread grows from one message to two once the send comes back.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("", input.getText().toString());
        // Adapter position 0 is the newest message, yet the getTop check requires the oldest to be
        // drawn higher. So the list is laid out in reverse and reads oldest first on screen.
        View oldest = rv.findViewHolderForAdapterPosition(1).itemView;
        View newest = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Where is my town?", ((TextView) oldest.findViewById(R.id.tvMessageItemText)).getText().toString());
        assertEquals("It is Lisbon", ((TextView) newest.findViewById(R.id.tvMessageItemText)).getText().toString());
        assertTrue(oldest.getTop() < newest.getTop());
    }

    @Test
    public void expiredTicketHidesInputAndOffersNewTicket() throws Exception {
        int id = postTicket("Old question");
        // The server runs in this JVM and shares its properties, so a zero maximum age makes the
        // ticket count as expired when the detail loads.
        System.setProperty("apiserver.ticketMaxAgeMinutes", "0");
        KatanaControl.startDetail(app, model, id, new DecryptedPayloadInterceptor());
        TicketDetailActivity detail = open(TicketDetailActivity.class);

        assertEquals(View.GONE, detail.findViewById(R.id.llTicketDetailCreteMessage).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnCreate).getVisibility());
        detail.findViewById(R.id.btnCreate).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateTicketActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void serverAnsweringNotFoundLeavesScreensUsable() throws Exception {
        int id = postTicket("Is anyone there?");
        // The extra path segment sends every call to a path the server does not know. The
        // interface is cleared again so that the new base URL is used.
        model.setBaseUrl(BaseApplication.BASE_URL + "gone/");
        KatanaControl.apiInterface = null;
        KatanaControl.startDetail(app, model, id, new DecryptedPayloadInterceptor());
        final TicketDetailActivity detail = open(TicketDetailActivity.class);
        EditText input = detail.findViewById(R.id.etTicketDetailMessage);
        input.setText("Hello?");
        detail.findViewById(R.id.ivTicketDetailSend).performClick();
        waitFor(() -> detail.getProgressBar() == null);
        // A failed send keeps the typed text, unlike a successful send, which clears it.
        assertEquals("Hello?", input.getText().toString());

        KatanaControl.start(app, model, new DecryptedPayloadInterceptor());
        open(TicketListActivity.class).findViewById(R.id.ivTicketListAddImage).performClick();
        final CreateTicketActivity form = open(CreateTicketActivity.class);
        send(form, "Ann", "ann@example.com", "Hi");
        waitFor(() -> form.getProgressBar() == null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.error_defaultType_message), shadowOf(dialog).getMessage().toString());
    }

    /** Builds the activity the last startActivity asked for and waits until its first load is in. */
    private <T extends BaseActivity> T open(Class<T> cls) throws Exception {
        // Takes the oldest pending intent from the shadow app, so each open() must pair with one
        // startActivity. A leftover intent makes the class check fail.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, using the same intent the activity was started
        // with.
        final T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // A null progress bar marks the first load as over, whether it worked or failed.
        waitFor(() -> activity.getProgressBar() == null);
        return activity;
    }

    private String send(CreateTicketActivity form, String name, String email, String message) {
        ((EditText) form.findViewById(R.id.etTicketName)).setText(name);
        ((EditText) form.findViewById(R.id.etTicketEmail)).setText(email);
        ((EditText) form.findViewById(R.id.etTicketMessage)).setText(message);
        form.findViewById(R.id.btnCreateSend).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns the newest dialog shown so far, not only one from this click. It is null only
        // when no dialog has appeared.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Opens a ticket for the user through the module's own API client; returns its id. */
    private int postTicket(String message) throws Exception {
        // start is called so that apiInterface is built; its startActivity is taken off the queue
        // so the next open() sees the test's own intent.
        KatanaControl.start(app, model, new DecryptedPayloadInterceptor());
        shadowOf(app).getNextStartedActivity();
        CreateTicketRequestModel request = new CreateTicketRequestModel();
        request.setToken(model.getToken());
        request.setName("Ann");
        request.setEmail("ann@example.com");
        request.setMessage(message);
        assertTrue(KatanaControl.apiInterface.createTicket(request).execute().body().isSuccess());
        GetTicketsRequestModel all = new GetTicketsRequestModel();
        all.setToken(model.getToken());
        // The ticket list comes newest first, so entry 0 is the ticket just made; after two posts
        // in a row, this returns the second's id.
        return KatanaControl.apiInterface.getTickets(all).execute().body().getData().get(0).getId();
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row not laid out, so read only rows
        // already on screen.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 500 rounds of 10 ms, about 5 seconds. The condition is checked before each sleep,
        // so one that is already true costs no wait.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            // Idling runs the callbacks that requests posted to the main looper; without it the
            // screens would never change.
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idle();
        // A final idle and check, so a timeout fails here with the condition still false.
        assertTrue(done.call());
    }
}
