/*
 * Localized texts for the rate-us prompt: a title, a subtitle and a subtext for the first button.
 * The snake_case field keeps its underscore in both accessor names, getFirst_button_subtext and
 * setFirst_button_subtext.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

public class RateUsLocalization {
    private String title;
    private String subtitle;
    private String first_button_subtext;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getFirst_button_subtext() {
        return first_button_subtext;
    }

    public void setFirst_button_subtext(String first_button_subtext) {
        this.first_button_subtext = first_button_subtext;
    }
}
