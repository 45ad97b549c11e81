package com.teldetro.weatheralarms.Helpers;

/**
 * Swipe support of the edit-locations list. EditLocationsActivity only keeps a field of this type
 * (its setSwipe() is empty); rows are deleted through their delete icon.
 */
public class SwipeHelper {
}
