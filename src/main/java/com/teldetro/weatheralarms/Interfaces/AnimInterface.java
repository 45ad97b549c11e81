/*
 * Callback with one method that tells the implementer to stop its animation.
 */
package com.teldetro.weatheralarms.Interfaces;

public interface AnimInterface {
    void stopAnim();
}
