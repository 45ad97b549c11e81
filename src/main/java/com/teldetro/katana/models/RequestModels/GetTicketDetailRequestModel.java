/*
 * Carries the token and one ticket's id; ticketId is an int, so an unset id reads as 0.
 */
package com.teldetro.katana.models.RequestModels;

public class GetTicketDetailRequestModel {
    private String token;
    private int ticketId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }
}
