/*
 * Serializable holder for one icon string. TenDaysModel keeps one as Day next to a NightModel.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

import java.io.Serializable;

public class DayModel implements Serializable {
    private String Icon;

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        this.Icon = icon;
    }
}
