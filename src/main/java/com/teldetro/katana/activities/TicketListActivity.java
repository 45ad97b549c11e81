/*
 * Lists the signed-in user's support tickets and opens either a ticket's thread or the ticket
 * creation screen. onCreate wires the views and applies the optional theme colour and icon, then
 * every onResume and every swipe-to-refresh calls getMessageList. That method requests the tickets
 * with the shared token and switches between an empty-state layout and the list. A tap reported by
 * the adapter through click(position) looks up the ticket in messageList and starts
 * TicketDetailActivity with its id under the "ticketId" extra.
 */
package com.teldetro.katana.activities;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teldetro.katana.KatanaControl;
import com.teldetro.katana.R;
import com.teldetro.katana.adapters.TicketListAdapter;
import com.teldetro.katana.helpers.AlertDialogUtils;
import com.teldetro.katana.interfaces.TicketListClickInterface;
import com.teldetro.katana.models.RequestModels.GetTicketsRequestModel;
import com.teldetro.katana.models.ResponseModels.GetTicketsResponseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketListActivity extends BaseActivity implements View.OnClickListener, TicketListClickInterface, SwipeRefreshLayout.OnRefreshListener {

    private Toolbar toolbarTicketList;
    private LinearLayout llTicketListWithNoData, llTicketListWithData;
    private RecyclerView rvTicketList;
    private RecyclerView.LayoutManager manager;
    private TicketListAdapter adapter;
    private Button btnTicketList;
    /**
     * Set only when a successful response has at least one ticket; the adapter is built from this
     * same list, so positions passed to click refer to it.
     */
    private List<GetTicketsResponseModel.DataBean> messageList;
    private ImageView ivTicketListAddImage;
    private ImageView ivTicketListBack;
    private ImageView ivTicketListLogo;
    SwipeRefreshLayout srlTicketList;
    /**
     * Passed to getMessageList to choose whether the blocking progress indicator is used;
     * LOADING_OFF is for swipe-to-refresh, which has its own spinner.
     */
    public static final int LOADING_ON = 1;
    public static final int LOADING_OFF = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_list);
        definitions();
    }

    private void definitions() {
        srlTicketList = findViewById(R.id.srlTicketList);
        srlTicketList.setOnRefreshListener(this);
        rvTicketList = findViewById(R.id.rvTicketList);
        llTicketListWithData = findViewById(R.id.llTicketListWithData);
        toolbarTicketList = findViewById(R.id.toolbarTicketList);
        llTicketListWithNoData = findViewById(R.id.llTicketListWithNoData);
        btnTicketList = findViewById(R.id.btnTicketList);
        btnTicketList.setOnClickListener(this);
        ivTicketListAddImage = findViewById(R.id.ivTicketListAddImage);
        ivTicketListAddImage.setOnClickListener(this);
        ivTicketListLogo = findViewById(R.id.ivTicketListLogo);
        ivTicketListBack = findViewById(R.id.ivTicketListBack);
        ivTicketListBack.setOnClickListener(this);

        // Both theme values use 0 to mean not set: colorFirst is used as a colour resource id and
        // messageIcon as a drawable resource id. The cast requires the button background to be a
        // GradientDrawable.
        if (KatanaControl.katanaModel.getColorFirst() != 0) {
            toolbarTicketList.setBackgroundColor(ContextCompat.getColor(this, KatanaControl.katanaModel.getColorFirst()));
            GradientDrawable bg = (GradientDrawable) btnTicketList.getBackground();
            bg.setColor(ContextCompat.getColor(this, KatanaControl.katanaModel.getColorFirst()));
        }
        if (KatanaControl.katanaModel.getMessageIcon() != 0) {
            ivTicketListLogo.setImageResource(KatanaControl.katanaModel.getMessageIcon());
        }

        srlTicketList.setRefreshing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so a ticket made in CreateTicketActivity shows up when the user
        // comes back.
        getMessageList(LOADING_ON);
    }

    private void getMessageList(final int loading) {
        if (loading == LOADING_ON) {
            // showProgress is called only when getProgressBar() returns null, so a second
            // indicator is not opened over a running one.
            if (getProgressBar() == null) {
                showProgress();
            }
        }
        GetTicketsRequestModel requestModel = new GetTicketsRequestModel();
        requestModel.setToken(KatanaControl.katanaModel.getToken());

        Call<GetTicketsResponseModel> callApi = KatanaControl.apiInterface.getTickets(requestModel);
        callApi.enqueue(new Callback<GetTicketsResponseModel>() {
            @Override
            public void onResponse(Call<GetTicketsResponseModel> call, Response<GetTicketsResponseModel> response) {
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        // An empty list shows the no-data layout and leaves messageList and the
                        // adapter as they were; one or more tickets show the list and rebuild the
                        // adapter, with this activity as its click listener.
                        if (response.body().getData().size() < 1) {
                            llTicketListWithNoData.setVisibility(View.VISIBLE);
                            llTicketListWithData.setVisibility(View.GONE);
                        } else {
                            llTicketListWithNoData.setVisibility(View.GONE);
                            llTicketListWithData.setVisibility(View.VISIBLE);
                            messageList = response.body().getData();
                            adapter = new TicketListAdapter(TicketListActivity.this, messageList, TicketListActivity.this);
                            manager = new LinearLayoutManager(TicketListActivity.this);
                            rvTicketList.setLayoutManager(manager);
                            // Setting the adapter to null first makes the RecyclerView drop all
                            // views from the previous adapter before the new one is attached.
                            rvTicketList.setAdapter(null);
                            rvTicketList.setAdapter(adapter);
                        }
                    } else {
                        // An unsuccessful body and a null body both show the same generic error
                        // popup, and the layouts stay as they were.
                        AlertDialogUtils.popupText(TicketListActivity.this, getString(R.string.error_defaultType_message));
                    }
                } else {
                    AlertDialogUtils.popupText(TicketListActivity.this, getString(R.string.error_defaultType_message));
                }
                if (loading == LOADING_ON) {
                    hideProgress();
                }
                // Reset in every outcome so a swipe-triggered load never leaves the refresh
                // spinner running.
                srlTicketList.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<GetTicketsResponseModel> call, Throwable t) {
                AlertDialogUtils.popupText(TicketListActivity.this, getString(R.string.error_defaultType_message));
                if (loading == LOADING_ON) {
                    hideProgress();
                }
                srlTicketList.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivTicketListBack) {
            finish();
        }
        // The empty-state button and the toolbar add icon both open ticket creation.
        if (v.getId() == R.id.btnTicketList
                || v.getId() == R.id.ivTicketListAddImage) {
            Intent intent = new Intent(this, CreateTicketActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void click(int position) {
        Intent intent = new Intent(this, TicketDetailActivity.class);
        // The key must match the "ticketId" extra that TicketDetailActivity reads; position
        // indexes messageList, the list the current adapter was built from.
        intent.putExtra("ticketId", messageList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // LOADING_OFF leaves the progress indicator alone, and the callbacks turn the swipe
        // spinner off.
        getMessageList(LOADING_OFF);
    }
}
