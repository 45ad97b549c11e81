/*
 * Callback for a location row's click and its show-more action, by position.
 */
package com.teldetro.weatheralarms.Interfaces;

public interface DrawerMyLocationClickInterface {
    void onClick(int pos);
    void onShowMoreClick(int pos);
}
