package com.teldetro.weatheralarms.Helpers;

/**
 * The three sections of the alert history; CriticalAlertsAdapter shows the time of an alert of
 * today or yesterday, and its date for the last ten days.
 */
public enum CriticalAlertsTypes {
    TODAYS, YESTERDAYS, TENDAYS
}
