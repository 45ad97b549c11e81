// Stand-in for the Millennial Media (Nexage) SDK's user data (ad service, not run here).
package com.millennialmedia;

public class UserData {

    public enum Gender {
        MALE, FEMALE
    }

    public void setAge(int age) {
    }

    public void setGender(Gender gender) {
    }

    public void setKeywords(String keywords) {
    }
}
