/*
 * A response type with no members, so its instances hold no state.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

public class MapLayerResponseModel {


}
