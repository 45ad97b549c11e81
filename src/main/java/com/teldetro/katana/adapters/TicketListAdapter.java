/*
 * Shows each GetTicketsResponseModel.DataBean in a row inflated from katana_item_ticket, with its
 * message, its createdAt string and an open or closed label chosen by isExpired. A tap goes to the
 * TicketListClickInterface as an adapter position, and the caller looks the ticket up in its own
 * list. The adapter reads the list as given, so any change to that list needs the adapter's notify
 * calls.
 */
package com.teldetro.katana.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldetro.katana.R;
import com.teldetro.katana.interfaces.TicketListClickInterface;
import com.teldetro.katana.models.ResponseModels.GetTicketsResponseModel;

import java.util.List;

/**
 * One row a ticket: its first message, date and state; a tap reports the row's position.
 */
public class TicketListAdapter extends RecyclerView.Adapter<TicketListAdapter.ViewHolder> {

    private Context context;
    private List<GetTicketsResponseModel.DataBean> list;
    /**
     * Told the position of each tapped row; every tap calls it, so it must not be null.
     */
    private TicketListClickInterface clickInterface;

    public TicketListAdapter(Context context, List<GetTicketsResponseModel.DataBean> list, TicketListClickInterface clickInterface) {
        this.context = context;
        this.list = list;
        this.clickInterface = clickInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.katana_item_ticket, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GetTicketsResponseModel.DataBean item = list.get(position);
        holder.tvTicketItemMessage.setText(item.getMessage());
        holder.tvTicketItemDate.setText(item.getCreatedAt());
        // Passes a string resource id: an expired ticket reads as closed, any other as open.
        holder.tvTicketItemState.setText(item.isExpired() ? R.string.katana_ticket_closed : R.string.katana_ticket_open);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so it stays
                // right after items move; it is RecyclerView.NO_POSITION (-1) if the row was
                // removed but not yet laid out again.
                clickInterface.click(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTicketItemMessage;
        TextView tvTicketItemDate;
        TextView tvTicketItemState;

        ViewHolder(View itemView) {
            super(itemView);
            tvTicketItemMessage = itemView.findViewById(R.id.tvTicketItemMessage);
            tvTicketItemDate = itemView.findViewById(R.id.tvTicketItemDate);
            tvTicketItemState = itemView.findViewById(R.id.tvTicketItemState);
        }
    }
}
