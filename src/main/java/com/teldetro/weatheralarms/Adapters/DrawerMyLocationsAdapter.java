/*
 * Fills item_drawer_location rows with each location's name, its temperature with a degree sign,
 * and a weather icon, and forwards row taps by adapter position. The tap goes through the
 * overridable onRowClick, so a subclass can send the same tap to another callback while reusing
 * the binding.
 */
package com.teldetro.weatheralarms.Adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Interfaces.DrawerMyLocationClickInterface;
import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;
import com.teldetro.weatheralarms.R;

import java.util.List;

/**
 * The first drawer list: the saved locations that follow the local one; a tap opens that page.
 */
public class DrawerMyLocationsAdapter extends RecyclerView.Adapter<DrawerMyLocationsAdapter.ViewHolder> {

    private final List<LocationsModel> locations;
    /**
     * Package-private so a subclass in this package can call a different method of the same
     * interface from onRowClick.
     */
    final DrawerMyLocationClickInterface clickInterface;

    public DrawerMyLocationsAdapter(List<LocationsModel> locations, DrawerMyLocationClickInterface clickInterface) {
        this.locations = locations;
        this.clickInterface = clickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer_location, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        LocationsModel location = locations.get(position);
        holder.name.setText(location.getLocationName());
        // The temperature is concatenated as given, so 21 becomes "21°".
        holder.temperature.setText(location.getTemperature() + "°");
        // The icon code is stored as text and parsed here; a non-numeric value throws
        // NumberFormatException during binding.
        holder.icon.setImageResource(Global.getWeatherIcon(Integer.valueOf(location.getWeatherIcon())));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so it
                // follows later inserts or removals. RecyclerView returns NO_POSITION (-1) when
                // the row is no longer bound to an item.
                onRowClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Hook for the row tap: by default it reports onClick, and a subclass can redirect it.
     */
    void onRowClick(int position) {
        clickInterface.onClick(position);
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, temperature;
        ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageViewDrawerLocationIcon);
            name = itemView.findViewById(R.id.textViewDrawerLocationName);
            temperature = itemView.findViewById(R.id.textViewDrawerLocationTemperature);
        }
    }
}
