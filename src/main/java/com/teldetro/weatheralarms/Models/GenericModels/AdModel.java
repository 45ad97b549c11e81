/*
 * Describes one ad slot with three raw strings: is_active, the unit id and a type. The flag is a
 * String rather than a boolean, so readers compare its text instead of testing it, and a null flag
 * has to be handled separately.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

public class AdModel {
    private String is_active;
    private String ad_unit_id;
    private String type;

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getAd_unit_id() {
        return ad_unit_id;
    }

    public void setAd_unit_id(String ad_unit_id) {
        this.ad_unit_id = ad_unit_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
