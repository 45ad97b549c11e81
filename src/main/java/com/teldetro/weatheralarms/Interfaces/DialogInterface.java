/*
 * Callback that reports which dialog button was pressed, as an int.
 */
package com.teldetro.weatheralarms.Interfaces;

public interface DialogInterface {
    void buttonClick(int button);
}
