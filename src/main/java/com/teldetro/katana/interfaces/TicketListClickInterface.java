/*
 * Callback that passes the position of a clicked list item to its listener.
 */
package com.teldetro.katana.interfaces;

public interface TicketListClickInterface {
    void click(int position);
}
