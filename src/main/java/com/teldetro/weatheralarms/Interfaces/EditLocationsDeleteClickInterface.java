/*
 * Callback invoked with the position of the location to delete.
 */
package com.teldetro.weatheralarms.Interfaces;

public interface EditLocationsDeleteClickInterface {
    void click(int pos);
}
