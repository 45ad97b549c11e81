// Stand-in for the Inneractive (Fyber) SDK's user data (ad service, not run here).
package com.fyber.inneractive.sdk.external;

public class InneractiveUserConfig {

    public enum Gender {
        MALE, FEMALE
    }

    public void setAge(int age) {
    }

    public void setGender(Gender gender) {
    }
}
