// Stand-in for the Tappx SDK's ad request (ad service, not run here).
package com.tappx.sdk.android;

public class AdRequest {

    public enum Gender {
        MALE, FEMALE
    }

    public AdRequest gender(Gender gender) {
        return this;
    }

    public AdRequest age(int age) {
        return this;
    }

    public AdRequest keywords(String keywords) {
        return this;
    }
}
