/*
 * Serializable holder for one icon string, kept by TenDaysModel as Night next to DayModel.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

import java.io.Serializable;

public class NightModel implements Serializable {
    private String Icon;

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        this.Icon = icon;
    }
}
