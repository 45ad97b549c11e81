/*
 * One thunder report: a name, a distance with its unit, and a speed, all as text. It is
 * Serializable, so it can travel in Intent extras. Read distance and distanceUnit together, since
 * "12" means one thing with "km" and another with "mi".
 */
package com.teldetro.weatheralarms.Models.GenericModels;

import java.io.Serializable;

public class ThunderDataModel implements Serializable {
    private String name;
    private String distance;
    private String distanceUnit;
    private String speed;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
