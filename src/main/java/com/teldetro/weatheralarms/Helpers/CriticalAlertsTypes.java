package com.teldetro.weatheralarms.Helpers;

/**
 * The three sections of the alert history; CriticalAlertsAdapter adds the day to the alerts of the
 * last ten days.
 */
public enum CriticalAlertsTypes {
    TODAYS, YESTERDAYS, TENDAYS
}
