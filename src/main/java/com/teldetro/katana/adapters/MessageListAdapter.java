/*
 * Binds each TicketMessagesBean to a row inflated from katana_item_message. The message text and
 * the createdAt string go into the two text views, and isFromUser picks both the row's gravity and
 * its bubble background. The adapter reads the list it was given and keeps no copy of it, so
 * whoever owns the list must call the notify methods after changing it.
 */
package com.teldetro.katana.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldetro.katana.R;
import com.teldetro.katana.models.ResponseModels.TicketMessagesBean;

import java.util.List;

/**
 * The messages of one ticket: the user's own on the right, the support team's on the left.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    private Context context;
    /**
     * The same list object the caller passed in; getItemCount and onBindViewHolder read it
     * directly, so a null list fails on first use.
     */
    private List<TicketMessagesBean> list;

    public MessageListAdapter(Context context, List<TicketMessagesBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.katana_item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TicketMessagesBean item = list.get(position);
        holder.tvMessageItemText.setText(item.getMessage());
        holder.tvMessageItemDate.setText(item.getCreatedAt());
        if (item.isFromUser()) {
            // Both branches set gravity and background because a recycled row keeps whatever was
            // last bound to it; without the else branch a support message could show on the user's
            // side.
            holder.llMessageItem.setGravity(Gravity.RIGHT);
            holder.tvMessageItemText.setBackgroundResource(R.drawable.katana_message_user_bg);
        } else {
            holder.llMessageItem.setGravity(Gravity.LEFT);
            holder.tvMessageItemText.setBackgroundResource(R.drawable.katana_message_support_bg);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the three views, looked up once per inflated row, so binding a row calls no
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llMessageItem;
        TextView tvMessageItemText;
        TextView tvMessageItemDate;

        ViewHolder(View itemView) {
            super(itemView);
            llMessageItem = itemView.findViewById(R.id.llMessageItem);
            tvMessageItemText = itemView.findViewById(R.id.tvMessageItemText);
            tvMessageItemDate = itemView.findViewById(R.id.tvMessageItemDate);
        }
    }
}
