/*
 * Shows the rain probability and hour label of each hour entry in item_rain_probability rows, in
 * list order, with no click handling.
 */
package com.teldetro.weatheralarms.Adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldetro.weatheralarms.Models.GenericModels.HoursModel;
import com.teldetro.weatheralarms.R;

import java.util.List;

/**
 * The rain list of a weather page: the rain probability of each coming hour.
 */
public class RainProbabilityAdapter extends RecyclerView.Adapter<RainProbabilityAdapter.ViewHolder> {

    /**
     * Kept by reference, so the count and the rows follow whatever the list holds when
     * RecyclerView asks.
     */
    private final List<HoursModel> hours;

    public RainProbabilityAdapter(List<HoursModel> hours) {
        this.hours = hours;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rain_probability, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HoursModel hour = hours.get(position);
        // The percent sign leads the number, so a probability of 40 is shown as "%40". The value
        // is concatenated as given, with no rounding or range check.
        holder.probability.setText("%" + hour.getRainProbability());
        holder.hour.setText(hour.getHourText());
    }

    @Override
    public int getItemCount() {
        return hours.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView probability, hour;

        ViewHolder(View itemView) {
            super(itemView);
            probability = itemView.findViewById(R.id.textViewRainProbability);
            hour = itemView.findViewById(R.id.textViewRainHour);
        }
    }
}
