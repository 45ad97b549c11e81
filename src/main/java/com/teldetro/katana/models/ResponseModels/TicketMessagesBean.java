/*
 * One message of a ticket: its id, its text, its creation time as a string shown as given, and the
 * side flag. MessageListAdapter sets both the row's alignment and its bubble background from
 * isFromUser.
 */
package com.teldetro.katana.models.ResponseModels;

/**
 * fromUser is true for the user's own messages, false for the support team's answers.
 */
public class TicketMessagesBean {
    private int id;
    private String message;
    private String createdAt;
    private boolean fromUser;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isFromUser() {
        return fromUser;
    }

    public void setFromUser(boolean fromUser) {
        this.fromUser = fromUser;
    }
}
