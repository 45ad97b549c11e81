/*
 * No fields or methods are declared, so it holds nothing.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

public class BackgroundCompleteResponseModel {
}
