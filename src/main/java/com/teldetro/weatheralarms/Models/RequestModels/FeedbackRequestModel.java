/*
 * A feedback message with the sender's name and email, tied to the user by token. Values go out as
 * given: nothing here checks that email is well formed or that message is non-empty.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

public class FeedbackRequestModel {
    private String token;
    private String name;
    private String email;
    private String message;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
