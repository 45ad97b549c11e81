/*
 * Shows each saved location's name in item_edit_location rows and reports taps on the delete icon
 * as the row's current adapter position. The adapter never removes items itself, so whoever
 * receives click must change the list and notify the adapter.
 */
package com.teldetro.weatheralarms.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetro.weatheralarms.Interfaces.EditLocationsDeleteClickInterface;
import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;
import com.teldetro.weatheralarms.R;

import java.util.ArrayList;

/**
 * The saved locations of the edit screen, each with a delete icon that reports its row.
 */
public class EditLocationsAdapter extends RecyclerView.Adapter<EditLocationsAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, so getItemCount reflects whatever removals the callback makes to this
     * same list.
     */
    private final ArrayList<LocationsModel> locations;
    private final EditLocationsDeleteClickInterface deleteInterface;

    public EditLocationsAdapter(Context context, ArrayList<LocationsModel> locations, EditLocationsDeleteClickInterface deleteInterface) {
        this.context = context;
        this.locations = locations;
        this.deleteInterface = deleteInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_edit_location, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.name.setText(locations.get(position).getLocationName());
        // Only the delete icon is clickable; tapping the name does nothing.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses getAdapterPosition at tap time so that, after an earlier row is deleted,
                // the index still matches the list. It is -1 (NO_POSITION) for a row that is being
                // removed.
                deleteInterface.click(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.textViewEditLocationName);
            delete = itemView.findViewById(R.id.imageViewEditLocationDelete);
        }
    }
}
