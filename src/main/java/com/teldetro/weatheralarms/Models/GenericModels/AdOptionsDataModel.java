/*
 * Top-level container that pairs the two provider configs, admob and facebook. Either one may be
 * null until it is set, and each carries its own AdListModel of units.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

public class AdOptionsDataModel {
    private AdMobModel admob;
    private FacebookAdModel facebook;

    public AdMobModel getAdmob() {
        return admob;
    }

    public void setAdmob(AdMobModel admob) {
        this.admob = admob;
    }

    public FacebookAdModel getFacebook() {
        return facebook;
    }

    public void setFacebook(FacebookAdModel facebook) {
        this.facebook = facebook;
    }
}
