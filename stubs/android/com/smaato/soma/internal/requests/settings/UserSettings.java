// Stand-in for the Smaato SDK's user settings (ad service, not run here).
package com.smaato.soma.internal.requests.settings;

public class UserSettings {

    public enum Gender {
        MALE, FEMALE
    }

    public void setLatitude(double latitude) {
    }

    public void setLongitude(double longitude) {
    }

    public void setAge(int age) {
    }

    public void setUserGender(Gender gender) {
    }
}
