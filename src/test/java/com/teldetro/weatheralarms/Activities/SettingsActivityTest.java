/*
 * Checks that the settings screen keeps its choices across new instances. Each test starts from
 * ApiStandIn.startAsNewUser(), opens SettingsActivity through open(), changes a unit, time or
 * switch, then opens a fresh activity to read what was saved. ApiStandIn.land() is called after
 * building the activity and after each action, before anything is asserted.
 */
package com.teldetro.weatheralarms.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiStandIn.startAsNewUser();
    }

    private SettingsActivity open() throws InterruptedException {
        // A new activity is built on each call, so a value read from it comes from what was saved,
        // not from an earlier instance's views.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ApiStandIn.land();
        return activity;
    }

    @Test
    public void unitsSwitchToFahrenheitAndBack() throws Exception {
        SettingsActivity activity = open();
        assertTrue(activity.toggleButtonCelcius.isSelected());
        assertEquals("1.50.10", activity.textViewVersionNumber.getText().toString());

        activity.toggleButtonFahrenheit.performClick();
        ApiStandIn.land();
        assertTrue(activity.toggleButtonFahrenheit.isSelected());
        assertFalse(activity.toggleButtonCelcius.isSelected());
        // A second instance shows Fahrenheit, so the choice was saved; switching back to Celsius
        // is then saved the same way.
        SettingsActivity reopened = open();
        assertTrue(reopened.toggleButtonFahrenheit.isSelected());

        reopened.toggleButtonCelcius.performClick();
        ApiStandIn.land();
        assertTrue(open().toggleButtonCelcius.isSelected());
    }

    @Test
    public void morningTimeAndSwitchAreSaved() throws Exception {
        SettingsActivity activity = open();
        assertEquals("08:00", activity.textViewMorning.getText().toString());
        assertTrue(activity.switchCompatInstantNotifications.isChecked());

        activity.linearLayoutMorning.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 6:45 is set on the dialog and confirmed with its positive button; the field shows it
        // zero-padded as "06:45".
        picker.updateTime(6, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ApiStandIn.land();
        activity.switchCompatInstantNotifications.performClick();
        ApiStandIn.land();

        SettingsActivity reopened = open();
        assertEquals("06:45", reopened.textViewMorning.getText().toString());
        // Only the morning time and the instant switch were changed, so the evening time stays
        // "20:00" and the daily switch stays on.
        assertEquals("20:00", reopened.textViewMidnight.getText().toString());
        assertFalse(reopened.switchCompatInstantNotifications.isChecked());
        assertTrue(reopened.switchCompatDailyNotifications.isChecked());
    }

    @Test
    public void aboutShowsItsPageAndBackCloses() throws Exception {
        SettingsActivity activity = open();
        activity.linearLayoutAboutUs.performClick();
        ApiStandIn.land();
        Dialog page = ShadowDialog.getLatestDialog();
        // The about page is a dialog whose standard message view holds the text.
        String text = ((TextView) page.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text, text.startsWith("About Weather Alarms"));

        activity.imageViewBack.performClick();
        ApiStandIn.land();
        assertTrue(activity.isFinishing());
    }
}
