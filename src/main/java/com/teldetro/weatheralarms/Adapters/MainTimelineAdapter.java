package com.teldetro.weatheralarms.Adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.Orientation;
import com.teldetro.weatheralarms.Models.GenericModels.HoursModel;
import com.teldetro.weatheralarms.R;

import java.util.List;

/**
 * The hour timeline of a weather page: hour, weather icon and temperature of each coming hour.
 * The list runs horizontally (the fragment's layout manager); orientation and the flag are what
 * the fragment asks for and change nothing in the rows.
 */
public class MainTimelineAdapter extends RecyclerView.Adapter<MainTimelineAdapter.ViewHolder> {

    private final List<HoursModel> hours;

    public MainTimelineAdapter(List<HoursModel> hours, Orientation orientation, boolean flag) {
        this.hours = hours;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_timeline, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HoursModel hour = hours.get(position);
        holder.hour.setText(hour.getHourText());
        holder.temperature.setText(hour.getTemperature() + "°");
        holder.icon.setImageResource(Global.getWeatherIcons(Integer.valueOf(hour.getWeatherIcon())));
    }

    @Override
    public int getItemCount() {
        return hours.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView hour, temperature;
        ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            hour = itemView.findViewById(R.id.textViewTimelineHour);
            icon = itemView.findViewById(R.id.imageViewTimelineIcon);
            temperature = itemView.findViewById(R.id.textViewTimelineTemperature);
        }
    }
}
