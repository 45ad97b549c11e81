/*
 * Binds a list of alert history entries into item_critical_alert rows, one row per element in list
 * order. The adapter holds the caller's list and never changes it. The section type chosen at
 * construction decides only how the place line is written.
 */
package com.teldetro.weatheralarms.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldetro.weatheralarms.Helpers.CriticalAlertsTypes;
import com.teldetro.weatheralarms.Models.GenericModels.AlertHistoryModel;
import com.teldetro.weatheralarms.R;

import java.util.ArrayList;

/**
 * One section of the alert history: title, place (with the day, in the last-ten-days section) and
 * text of each alert.
 */
public class CriticalAlertsAdapter extends RecyclerView.Adapter<CriticalAlertsAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<AlertHistoryModel> alerts;
    /**
     * Fixed per adapter, so every row of one section writes its place line the same way.
     */
    private final CriticalAlertsTypes type;

    public CriticalAlertsAdapter(Context context, ArrayList<AlertHistoryModel> alerts, CriticalAlertsTypes type) {
        this.context = context;
        this.alerts = alerts;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_critical_alert, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AlertHistoryModel alert = alerts.get(position);
        holder.title.setText(alert.getTitle());
        // Only the TENDAYS section appends the date after a single space, giving "<location>
        // <date>"; every other type shows the location name alone.
        holder.place.setText(type == CriticalAlertsTypes.TENDAYS ? alert.getLocationName() + " " + alert.getDate() : alert.getLocationName());
        holder.desc.setText(alert.getDesc());
    }

    @Override
    public int getItemCount() {
        // Reads the held list on each call, so rows the caller adds or removes show up only after
        // the adapter is notified.
        return alerts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, place, desc;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.textViewCriticalAlertTitle);
            place = itemView.findViewById(R.id.textViewCriticalAlertPlace);
            desc = itemView.findViewById(R.id.textViewCriticalAlertDesc);
        }
    }
}
