/*
 * Enum with two values, VERTICAL and HORIZONTAL, for choosing a direction.
 */
package com.teldetro.weatheralarms.Helpers;

public enum Orientation {
    VERTICAL,HORIZONTAL
}
