/*
 * Holds seventeen String fields with no logic. They cover a header title and subtitle, an image
 * url, two button titles and a first-button subtitle, a footer message, a premium button title, a
 * rewarded-ad value and bottom info. Two groups of product data follow: an unprefixed one
 * (productId, currency, productPrice) and a yearly one (yearlyTitle, yearlyProductId,
 * yearlyCurrency, yearlyPrice). Prices are text and each currency is stored apart from its price,
 * so arithmetic or formatting needs parsing by the reader.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

public class PremiumActivityDataModel {
    /**
     * These fields have package-private access rather than private, so other classes in this
     * package can read or assign them directly, bypassing the setters. A value set that way is
     * still what the getters return.
     */
    String headerTitle;
    String headerSubtitle;
    String imageUrl;
    String firstButtonTitle;
    String secondButtonTitle;
    String footerMessage;
    /**
     * Part of the unprefixed product group with currency and productPrice, which sit apart from
     * the yearly fields. Nothing here keeps the two groups consistent with each other.
     */
    String productId;
    String currency;
    String premiumButtonTitle;
    String yearlyTitle;
    /**
     * Stored as text, so comparing two prices as Strings orders them by character: "9.99" sorts
     * after "19.99".
     */
    String yearlyPrice;
    String yearlyProductId;
    String yearlyCurrency;
    String productPrice;
    /**
     * A String like LandingOptionsModel's rewarded_ad, so which values count as enabled is decided
     * by the readers, and null is a distinct case.
     */
    String rewardedAd;
    String bottomInfo;
    /**
     * Only the first button has a subtitle; the second button has a title alone.
     */
    String firstButtonSubtitle;

    public String getFirstButtonSubtitle() {
        return firstButtonSubtitle;
    }

    public void setFirstButtonSubtitle(String firstButtonSubtitle) {
        this.firstButtonSubtitle = firstButtonSubtitle;
    }

    public String getYearlyTitle() {
        return yearlyTitle;
    }

    public void setYearlyTitle(String yearlyTitle) {
        this.yearlyTitle = yearlyTitle;
    }

    public String getYearlyPrice() {
        return yearlyPrice;
    }

    public void setYearlyPrice(String yearlyPrice) {
        this.yearlyPrice = yearlyPrice;
    }

    public String getYearlyProductId() {
        return yearlyProductId;
    }

    public void setYearlyProductId(String yearlyProductId) {
        this.yearlyProductId = yearlyProductId;
    }

    public String getYearlyCurrency() {
        return yearlyCurrency;
    }

    public void setYearlyCurrency(String yearlyCurrency) {
        this.yearlyCurrency = yearlyCurrency;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getHeaderSubtitle() {
        return headerSubtitle;
    }

    public void setHeaderSubtitle(String headerSubtitle) {
        this.headerSubtitle = headerSubtitle;
    }

    public String getRewardedAd() {
        return rewardedAd;
    }

    public void setRewardedAd(String rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFirstButtonTitle() {
        return firstButtonTitle;
    }

    public void setFirstButtonTitle(String firstButtonTitle) {
        this.firstButtonTitle = firstButtonTitle;
    }

    public String getSecondButtonTitle() {
        return secondButtonTitle;
    }

    public void setSecondButtonTitle(String secondButtonTitle) {
        this.secondButtonTitle = secondButtonTitle;
    }

    public String getFooterMessage() {
        return footerMessage;
    }

    public void setFooterMessage(String footerMessage) {
        this.footerMessage = footerMessage;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPremiumButtonTitle() {
        return premiumButtonTitle;
    }

    public void setPremiumButtonTitle(String premiumButtonTitle) {
        this.premiumButtonTitle = premiumButtonTitle;
    }

    public String getBottomInfo() {
        return bottomInfo;
    }

    public void setBottomInfo(String bottomInfo) {
        this.bottomInfo = bottomInfo;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
