/*
 * Callback that hands a fragment a LocationsModel to refresh from.
 */
package com.teldetro.weatheralarms.Interfaces;

import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;

public interface FragmentUpdateInterface {
    void update(LocationsModel locationsModel);
}
