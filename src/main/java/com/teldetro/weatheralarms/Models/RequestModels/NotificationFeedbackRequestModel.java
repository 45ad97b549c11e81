/*
 * Bundles a notification id, an event type and a token as strings for a feedback request, and
 * stores whatever the setters receive.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

public class NotificationFeedbackRequestModel {
    /**
     * These fields have package access, so code in the same package can read them without the
     * getters.
     */
    String notif_id;
    String event_type;
    String token;

    public String getNotif_id() {
        return notif_id;
    }

    public void setNotif_id(String notif_id) {
        this.notif_id = notif_id;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
