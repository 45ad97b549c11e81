/*
 * Holds wind data as four plain strings, each with a getter and setter. Implementing Serializable
 * lets instances be carried inside serialized objects, and no value is parsed or checked.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

import java.io.Serializable;

public class WindModel implements Serializable {
    /**
     * Each field name is capitalized while its setter parameter is lowercase, so a plain
     * assignment works without this.
     */
    private String Direction;
    private String Degrees;
    private String Speed;
    private String Unit;

    public String getDirection() {
        return Direction;
    }

    public void setDirection(String direction) {
        Direction = direction;
    }

    public String getDegrees() {
        return Degrees;
    }

    public void setDegrees(String degrees) {
        Degrees = degrees;
    }

    public String getSpeed() {
        return Speed;
    }

    public void setSpeed(String speed) {
        Speed = speed;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }
}
