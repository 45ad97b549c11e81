package com.teldetro.katana.models;

/**
 * What the host app hands to KatanaControl: the API base URL, the user's token, and optional
 * colour and icon resource ids (0 keeps the layouts' own).
 */
public class KatanaModel {

    private String baseUrl;
    private String token;
    private int colorFirst;
    private int messageIcon;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getColorFirst() {
        return colorFirst;
    }

    public void setColorFirst(int colorFirst) {
        this.colorFirst = colorFirst;
    }

    public int getMessageIcon() {
        return messageIcon;
    }

    public void setMessageIcon(int messageIcon) {
        this.messageIcon = messageIcon;
    }
}
