/*
 * Loads each photo URL with Picasso into item_my_photo views and passes the URL plus the tapped
 * ImageView to the click interface.
 */
package com.teldetro.weatheralarms.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.teldetro.weatheralarms.Interfaces.MyPhotosClickInterface;
import com.teldetro.weatheralarms.R;

import java.util.ArrayList;

/**
 * The user's uploaded photos, by their URLs; a tap hands the URL and its image view over.
 */
public class MyPhotosAdapter extends RecyclerView.Adapter<MyPhotosAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<String> photos;
    private final MyPhotosClickInterface clickInterface;

    public MyPhotosAdapter(Context context, ArrayList<String> photos, MyPhotosClickInterface clickInterface) {
        this.context = context;
        this.photos = photos;
        this.clickInterface = clickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Final so the click listener below keeps this row's URL. A recycled holder gets a new
        // listener with its new URL on the next bind.
        final String url = photos.get(position);
        // Picasso loads asynchronously and cancels an earlier pending load for the same ImageView,
        // so a recycled view does not end up showing the previous row's image.
        Picasso.get().load(url).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInterface.click(url, holder.image);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            // The inflated layout's root must itself be an ImageView; any other root makes this
            // cast throw ClassCastException.
            image = (ImageView) itemView;
        }
    }
}
