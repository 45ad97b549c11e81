/*
 * Holds one AdModel per named placement slot, eleven in all, with a getter and setter for each and
 * no other logic. Every slot is null until it is assigned, so a caller must null-check a slot
 * before reading its is_active or ad_unit_id. AdMobModel and FacebookAdModel both use this class
 * as their units.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

public class AdListModel {
    private AdModel root;
    private AdModel standard;
    private AdModel afterAddLocation;
    private AdModel afterPremium;
    private AdModel didBecomeActive;
    private AdModel bannerForecast;
    private AdModel bannerMap;
    private AdModel bannerUV;
    private AdModel nativeForecast;
    private AdModel nativeMap;
    private AdModel nativeUV;

    public AdModel getRoot() {
        return root;
    }

    public void setRoot(AdModel root) {
        this.root = root;
    }

    public AdModel getStandard() {
        return standard;
    }

    public void setStandard(AdModel standard) {
        this.standard = standard;
    }

    public AdModel getAfterAddLocation() {
        return afterAddLocation;
    }

    public void setAfterAddLocation(AdModel afterAddLocation) {
        this.afterAddLocation = afterAddLocation;
    }

    public AdModel getAfterPremium() {
        return afterPremium;
    }

    public void setAfterPremium(AdModel afterPremium) {
        this.afterPremium = afterPremium;
    }

    public AdModel getDidBecomeActive() {
        return didBecomeActive;
    }

    public void setDidBecomeActive(AdModel didBecomeActive) {
        this.didBecomeActive = didBecomeActive;
    }

    public AdModel getBannerForecast() {
        return bannerForecast;
    }

    public void setBannerForecast(AdModel bannerForecast) {
        this.bannerForecast = bannerForecast;
    }

    public AdModel getBannerMap() {
        return bannerMap;
    }

    public void setBannerMap(AdModel bannerMap) {
        this.bannerMap = bannerMap;
    }

    public AdModel getBannerUV() {
        return bannerUV;
    }

    public void setBannerUV(AdModel bannerUV) {
        this.bannerUV = bannerUV;
    }

    public AdModel getNativeForecast() {
        return nativeForecast;
    }

    public void setNativeForecast(AdModel nativeForecast) {
        this.nativeForecast = nativeForecast;
    }

    public AdModel getNativeMap() {
        return nativeMap;
    }

    public void setNativeMap(AdModel nativeMap) {
        this.nativeMap = nativeMap;
    }

    /**
     * The accessor is spelled Uv while the field is nativeUV. Anything that maps by bean property
     * sees nativeUv, and anything that maps by field sees nativeUV. The sibling bannerUV keeps UV
     * in both spellings.
     */
    public AdModel getNativeUv() {
        return nativeUV;
    }

    public void setNativeUv(AdModel nativeUV) {
        this.nativeUV = nativeUV;
    }
}
