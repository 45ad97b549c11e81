/*
 * Defines a response type with no fields, so it carries no data.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

public class GetUserLocationsResponseModel {

}
