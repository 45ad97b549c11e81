/*
 * Shows the message thread of one support ticket and lets the user reply to it. onCreate reads the
 * ticket id from the launching intent and wires the views, then every onResume and every
 * swipe-to-refresh calls getMessageList, and sending a reply calls sendMessage. Both requests send
 * the shared token with ticketId, and each successful answer replaces messageList and the adapter.
 * Each answer also re-applies the reversed layout. The ticket's expired flag chooses between the
 * reply box and a button that opens CreateTicketActivity instead.
 */
package com.teldetro.katana.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.teldetro.katana.KatanaControl;
import com.teldetro.katana.R;
import com.teldetro.katana.adapters.MessageListAdapter;
import com.teldetro.katana.helpers.AlertDialogUtils;
import com.teldetro.katana.interfaces.TicketListClickInterface;
import com.teldetro.katana.models.RequestModels.GetTicketDetailRequestModel;
import com.teldetro.katana.models.RequestModels.SendTicketMessageRequestModel;
import com.teldetro.katana.models.ResponseModels.GetTicketDetailResponseModel;
import com.teldetro.katana.models.ResponseModels.SendTicketMessageResponseModel;
import com.teldetro.katana.models.ResponseModels.TicketMessagesBean;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketDetailActivity extends BaseActivity implements TicketListClickInterface, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private Toolbar toolbarTicketDetail;
    private ImageView ivTicketDetailBack;
    private ImageView ivTicketDetailSend;
    private RecyclerView rvTicketDetail;
    /**
     * Passed to getMessageList to choose whether the blocking progress indicator is shown and
     * hidden around the request; LOADING_OFF is used by swipe-to-refresh, whose own spinner
     * already shows activity.
     */
    public static final int LOADING_ON = 1;
    public static final int LOADING_OFF = 0;
    SwipeRefreshLayout srlTicketDetail;
    private EditText etTicketDetailMessage;
    /**
     * Stays 0 when the intent carries no "ticketId" extra; the value is sent unchanged in both the
     * detail and the send requests.
     */
    private int ticketId = 0;
    private Button btnCreate;
    private LinearLayout llTicketDetailCreteMessage;

    private MessageListAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Held in reversed order, as the server list reversed in place, so that the reverse layout in
     * stackFromEnd shows it in the server's order from top to bottom.
     */
    private List<TicketMessagesBean> messageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_detail);

        ticketId = getIntent().getIntExtra("ticketId", 0);
        definitions();
    }

    /**
     * Replaces whatever layout manager is set with one that lays out position 0 at the bottom.
     * Example: the server returns [A, B, C], the list is reversed to [C, B, A], and C at position
     * 0 sits at the bottom, so A, B, C read from the top down and the view starts at the bottom.
     */
    private void stackFromEnd() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setReverseLayout(true);
        rvTicketDetail.setLayoutManager(llm);
    }

    private void definitions() {
        srlTicketDetail = findViewById(R.id.srlTicketDetail);
        srlTicketDetail.setOnRefreshListener(this);

        rvTicketDetail = findViewById(R.id.rvTicketDetail);
        toolbarTicketDetail = findViewById(R.id.toolbarTicketDetail);
        ivTicketDetailBack = findViewById(R.id.ivTicketDetailBack);
        etTicketDetailMessage = findViewById(R.id.etTicketDetailMessage);

        ivTicketDetailBack.setOnClickListener(this);
        llTicketDetailCreteMessage = findViewById(R.id.llTicketDetailCreteMessage);

        btnCreate = findViewById(R.id.btnCreate);
        btnCreate.setOnClickListener(this);
        // A colorFirst of 0 means no theme colour is set, and the layout's default colours are
        // kept; a non-zero value is used as a colour resource id.
        if (KatanaControl.katanaModel.getColorFirst() != 0) {
            // The cast requires the button's background in the layout to be a GradientDrawable,
            // otherwise it throws ClassCastException.
            GradientDrawable bg = (GradientDrawable) btnCreate.getBackground();
            bg.setColor(ContextCompat.getColor(this, KatanaControl.katanaModel.getColorFirst()));
        }
        ivTicketDetailSend = findViewById(R.id.ivTicketDetailSend);
        ivTicketDetailSend.setOnClickListener(this);

        if (KatanaControl.katanaModel.getColorFirst() != 0) {
            toolbarTicketDetail.setBackgroundColor(ContextCompat.getColor(this, KatanaControl.katanaModel.getColorFirst()));
            ivTicketDetailSend.setColorFilter(ContextCompat.getColor(this, KatanaControl.katanaModel.getColorFirst()), PorterDuff.Mode.SRC_IN);
            etTicketDetailMessage.getBackground().setColorFilter(ContextCompat.getColor(this, KatanaControl.katanaModel.getColorFirst()), PorterDuff.Mode.SRC_IN);
        }

        // Makes sure the swipe spinner is not showing before the first load, which uses the
        // separate progress indicator.
        srlTicketDetail.setRefreshing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including coming back from CreateTicketActivity, so
        // the thread is reloaded each time.
        getMessageList(LOADING_ON);
    }

    private void getMessageList(final int loading) {
        if (loading == LOADING_ON) {
            // Calls showProgress only when getProgressBar() returns null, which keeps repeated
            // resumes from opening a second indicator.
            if (getProgressBar() == null) {
                showProgress();
            }
        }

        GetTicketDetailRequestModel requestModel = new GetTicketDetailRequestModel();
        requestModel.setToken(KatanaControl.katanaModel.getToken());
        requestModel.setTicketId(ticketId);
        Call<GetTicketDetailResponseModel> callApi = KatanaControl.apiInterface.getTicketDetail(requestModel);
        callApi.enqueue(new Callback<GetTicketDetailResponseModel>() {
            @Override
            public void onResponse(Call<GetTicketDetailResponseModel> call, Response<GetTicketDetailResponseModel> response) {
                // A null body, a body that is not successful, or missing data leaves the shown
                // list and the input visibility as they were, with no popup; the spinner is still
                // reset below.
                if (response.body() != null && response.body().isSuccess()) {
                    if (response.body().getData() != null) {
                        messageList = response.body().getData().getTicketMessages();
                        // Collections.reverse changes the list returned by the response in place
                        // rather than a copy.
                        Collections.reverse(messageList);
                        adapter = new MessageListAdapter(TicketDetailActivity.this, messageList);
                        layoutManager = new LinearLayoutManager(TicketDetailActivity.this);
                        rvTicketDetail.setLayoutManager(layoutManager);
                        // Clearing the adapter before setting the new one makes the RecyclerView
                        // drop its old views; the plain layout manager set just above is then
                        // replaced by stackFromEnd.
                        rvTicketDetail.setAdapter(null);
                        rvTicketDetail.setAdapter(adapter);
                        stackFromEnd();

                        // An expired ticket cannot take replies, so the input row is hidden and
                        // only the button that opens CreateTicketActivity is offered; otherwise
                        // the reverse holds.
                        if (response.body().getData().isExpired()) {
                            llTicketDetailCreteMessage.setVisibility(View.GONE);
                            btnCreate.setVisibility(View.VISIBLE);
                        } else {
                            llTicketDetailCreteMessage.setVisibility(View.VISIBLE);
                            btnCreate.setVisibility(View.GONE);
                        }
                    }
                }
                if (loading == LOADING_ON) {
                    hideProgress();
                }
                // Reset in every outcome so a swipe-triggered load never leaves the refresh
                // spinner running.
                srlTicketDetail.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<GetTicketDetailResponseModel> call, Throwable t) {
                // A network or conversion failure shows a generic error popup and keeps the old
                // list on screen.
                AlertDialogUtils.popupText(TicketDetailActivity.this, getString(R.string.error_defaultType_message));
                if (loading == LOADING_ON) {
                    hideProgress();
                }
                srlTicketDetail.setRefreshing(false);
            }
        });
    }


    @Override
    public void click(int position) {

    }

    /**
     * Always shows the progress indicator, without the null check that getMessageList uses, and
     * hides it in both callbacks. The response carries the whole updated thread, so the list is
     * rebuilt from it in the same way as in getMessageList rather than by appending the sent text.
     */
    private void sendMessage(String message) {
        showProgress();
        SendTicketMessageRequestModel requestModel = new SendTicketMessageRequestModel();
        requestModel.setToken(KatanaControl.katanaModel.getToken());
        requestModel.setTicketId(ticketId);
        requestModel.setMessage(message);

        Call<SendTicketMessageResponseModel> callApi = KatanaControl.apiInterface.sendTicketMessage(requestModel);
        callApi.enqueue(new Callback<SendTicketMessageResponseModel>() {
            @Override
            public void onResponse(Call<SendTicketMessageResponseModel> call, Response<SendTicketMessageResponseModel> response) {
                if (response.body() != null && response.body().getData() != null) {
                    if (response.body().isSuccess()) {
                        messageList = response.body().getData().getTicketMessages();
                        Collections.reverse(messageList);
                        adapter = new MessageListAdapter(TicketDetailActivity.this, messageList);
                        layoutManager = new LinearLayoutManager(TicketDetailActivity.this);
                        rvTicketDetail.setLayoutManager(layoutManager);
                        rvTicketDetail.setAdapter(null);
                        rvTicketDetail.setAdapter(adapter);
                        stackFromEnd();
                        // The input is cleared only after a successful send, so a failed send
                        // keeps the typed text for another try.
                        etTicketDetailMessage.setText("");
                    }
                }
                // The expired flag is not read here, so the reply row keeps its current visibility
                // after a send.
                hideProgress();
            }

            @Override
            public void onFailure(Call<SendTicketMessageResponseModel> call, Throwable t) {
                AlertDialogUtils.popupText(TicketDetailActivity.this, getString(R.string.error_defaultType_message));
                hideProgress();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs rather than else-ifs, and each id matches at most one
        // branch.
        if (v.getId() == R.id.ivTicketDetailBack) {
            finish();
        }
        if (v.getId() == R.id.ivTicketDetailSend) {
            // Any non-empty text is sent as it stands, including text made only of spaces; empty
            // input only shows a short toast and sends nothing.
            if (etTicketDetailMessage.getText().length() > 0) {
                sendMessage(String.valueOf(etTicketDetailMessage.getText()));
            } else {
                Toast.makeText(TicketDetailActivity.this, getString(R.string.contact_empty_message), Toast.LENGTH_SHORT).show();
            }
        }
        if (v.getId() == R.id.btnCreate) {
            Intent intent = new Intent(this, CreateTicketActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // LOADING_OFF skips the progress indicator because the swipe layout shows its own spinner,
        // which the callbacks turn off.
        getMessageList(LOADING_OFF);
    }
}
