/*
 * Pairs a condition id with its display text. The id is a string, so convert a numeric code to
 * text before comparing.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

/**
 * id matches a WeatherIcon code.
 */
public class WeatherConditionsDataModel {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
