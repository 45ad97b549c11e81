/*
 * Has no fields or methods; an instance carries nothing.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

public class ProductModel {
}
