/*
 * Holds eleven raw String fields with no logic: header text and subtext, two button titles, one
 * button subtitle, an image url, a restore-text flag, a subscription message, a premium title, a
 * rewarded-ad value and bottom info. Several of them have camelCase counterparts in
 * PremiumActivityDataModel, but nothing in this class copies values between the two.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

public class LandingOptionsModel {
    private String header_text;
    private String header_subtext;
    private String first_button_title;
    private String second_button_title;
    /**
     * Only the first button has a subtitle field; the second button has a title alone.
     */
    private String first_button_subtitle;
    private String image_url;
    /**
     * The flag is a String, not a boolean, so its meaning depends on how readers compare the text,
     * and null is a separate case from any value.
     */
    private String is_show_restore_text;
    private String subs_message;
    private String premium_title;
    /**
     * Also kept as text, like the other settings here, so any on or off meaning is decided by the
     * code that reads it.
     */
    private String rewarded_ad;
    private String bottom_info;

    public String getFirst_button_subtitle() {
        return first_button_subtitle;
    }

    public void setFirst_button_subtitle(String first_button_subtitle) {
        this.first_button_subtitle = first_button_subtitle;
    }

    public String getPremium_title() {
        return premium_title;
    }

    public void setPremium_title(String premium_title) {
        this.premium_title = premium_title;
    }

    public String getRewarded_ad() {
        return rewarded_ad;
    }

    public void setRewarded_ad(String rewarded_ad) {
        this.rewarded_ad = rewarded_ad;
    }

    public String getBottom_info() {
        return bottom_info;
    }

    public void setBottom_info(String bottom_info) {
        this.bottom_info = bottom_info;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getHeader_text() {
        return header_text;
    }

    public void setHeader_text(String header_text) {
        this.header_text = header_text;
    }

    public String getHeader_subtext() {
        return header_subtext;
    }

    public void setHeader_subtext(String header_subtext) {
        this.header_subtext = header_subtext;
    }

    public String getFirst_button_title() {
        return first_button_title;
    }

    public void setFirst_button_title(String first_button_title) {
        this.first_button_title = first_button_title;
    }

    public String getSecond_button_title() {
        return second_button_title;
    }

    public void setSecond_button_title(String second_button_title) {
        this.second_button_title = second_button_title;
    }

    public String getIs_show_restore_text() {
        return is_show_restore_text;
    }

    public void setIs_show_restore_text(String is_show_restore_text) {
        this.is_show_restore_text = is_show_restore_text;
    }

    public String getSubs_message() {
        return subs_message;
    }

    public void setSubs_message(String subs_message) {
        this.subs_message = subs_message;
    }
}
