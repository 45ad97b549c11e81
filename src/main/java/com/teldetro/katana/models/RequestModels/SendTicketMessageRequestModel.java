/*
 * Carries the token, the ticket id and the text of one new message; an unset ticketId stays 0,
 * unset strings stay null, and the setters check nothing.
 */
package com.teldetro.katana.models.RequestModels;

public class SendTicketMessageRequestModel {
    private String token;
    private int ticketId;
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
