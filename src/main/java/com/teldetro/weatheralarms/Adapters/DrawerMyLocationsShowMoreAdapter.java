package com.teldetro.weatheralarms.Adapters;

import com.teldetro.weatheralarms.Interfaces.DrawerMyLocationClickInterface;
import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;

import java.util.List;

/**
 * The drawer's show-more list: the saved locations past the first drawer list, in the same rows;
 * a tap reports onShowMoreClick.
 */
public class DrawerMyLocationsShowMoreAdapter extends DrawerMyLocationsAdapter {

    public DrawerMyLocationsShowMoreAdapter(List<LocationsModel> locations, DrawerMyLocationClickInterface clickInterface) {
        super(locations, clickInterface);
    }

    @Override
    void onRowClick(int position) {
        clickInterface.onShowMoreClick(position);
    }
}
