/*
 * Holds the settings returned by a version check as plain fields: maintenance and update values,
 * subscription state, ad configuration, and texts and images for a premium screen. It also holds
 * nested models for meta data, products, the purchase screen, landing options, the ad list and
 * rate-us localization. Every field outside those nested models is a String, so callers must parse
 * or compare the text themselves. Nothing sets defaults, so any field never set stays null, and
 * getters hand back the stored references without copying.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

import com.teldetro.weatheralarms.Models.GenericModels.AdListModel;
import com.teldetro.weatheralarms.Models.GenericModels.LandingOptionsModel;
import com.teldetro.weatheralarms.Models.GenericModels.MetaModel;
import com.teldetro.weatheralarms.Models.GenericModels.ProductListModel;
import com.teldetro.weatheralarms.Models.GenericModels.ProductModel;
import com.teldetro.weatheralarms.Models.GenericModels.PurchaseScreenModel;
import com.teldetro.weatheralarms.Models.GenericModels.RateUsLocalization;

import java.util.ArrayList;

public class VersionResponseModel {
    /**
     * meta and rateUsLocalization are nested model objects rather than strings, so reading their
     * contents needs a null check first.
     */
    private MetaModel meta;
    private RateUsLocalization rateUsLocalization;

    private String token;
    /**
     * maintenance_mode, has_update and force_update are Strings, so callers compare text. Calling
     * equals on a literal rather than on the getter's result avoids a NullPointerException when
     * the value is absent.
     */
    private String maintenance_mode;
    private String has_update;
    private String force_update;
    private String user_message;
    /**
     * product holds one ProductModel while product_list holds an ArrayList of ProductListModel,
     * and the two are set and read independently.
     */
    private ProductModel product;
    private ArrayList<ProductListModel> product_list;
    /**
     * is_subscribed and had_subscribed are separate fields, so either can be set or null on its
     * own, and nothing here keeps them consistent.
     */
    private String is_subscribed;
    private String had_subscribed;
    private String subs_message;
    /**
     * ads_timing is text, so numeric use needs parsing. For example, Integer.parseInt turns "30"
     * into 30 but throws NumberFormatException for null or "abc".
     */
    private String ads_timing;
    private String ads_unit_id;
    private String ads_app_id;
    /**
     * The premium_* fields are display strings stored exactly as received, with no length or
     * content checks.
     */
    private String premium_button_title;
    private String premium_button_subtitle;
    private String premium_button_desc;
    private String premium_title;
    private String premium_try;
    /**
     * purchase_screen is a nested model and purchase_screen_version is a separate String, so
     * updating one does not touch the other.
     */
    private PurchaseScreenModel purchase_screen;
    private String premium_button_badge;
    private String purchase_screen_version;
    private String status;
    private String is_second_premium_screen;
    private String is_show_restore_text;
    /**
     * landing_options and ad_list are nested models, while ads_type beside them is a plain String.
     */
    private LandingOptionsModel landing_options;
    private AdListModel ad_list;
    private String ads_type;
    /**
     * r_u_limit, s_r_u_m and s_r_u_l are Strings like the other scalar fields, with plain getters
     * and setters at the end of the class.
     */
    private String r_u_limit;
    private String s_r_u_m;
    private String s_r_u_l;
    /**
     * Two image URL and description pairs are kept as four separate fields, so a URL may be set
     * while its description stays null.
     */
    private String image_one_url;
    private String image_two_url;
    private String image_one_desc;
    private String image_two_desc;


    /**
     * Accessor names keep the field names with their underscores, such as getAd_list for ad_list,
     * so renaming a field means renaming its getter and setter to match.
     */
    public RateUsLocalization getRateUsLocalization() {
        return rateUsLocalization;
    }

    public void setRateUsLocalization(RateUsLocalization rateUsLocalization) {
        this.rateUsLocalization = rateUsLocalization;
    }

    public AdListModel getAd_list() {
        return ad_list;
    }

    public void setAd_list(AdListModel ad_list) {
        this.ad_list = ad_list;
    }

    public String getAds_type() {
        return ads_type;
    }

    public void setAds_type(String ads_type) {
        this.ads_type = ads_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MetaModel getMeta() {
        return meta;
    }

    public void setMeta(MetaModel meta) {
        this.meta = meta;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMaintenance_mode() {
        return maintenance_mode;
    }

    public void setMaintenance_mode(String maintenance_mode) {
        this.maintenance_mode = maintenance_mode;
    }

    public String getHas_update() {
        return has_update;
    }

    public void setHas_update(String has_update) {
        this.has_update = has_update;
    }

    public String getForce_update() {
        return force_update;
    }

    public void setForce_update(String force_update) {
        this.force_update = force_update;
    }

    public String getUser_message() {
        return user_message;
    }

    public void setUser_message(String user_message) {
        this.user_message = user_message;
    }

    public ProductModel getProduct() {
        return product;
    }

    public void setProduct(ProductModel product) {
        this.product = product;
    }

    /**
     * Returns the stored list itself, so callers share it with this object and get null if no list
     * was ever set.
     */
    public ArrayList<ProductListModel> getProduct_list() {
        return product_list;
    }

    /**
     * Stores the caller's list as is, so later changes the caller makes to that list also show
     * through getProduct_list.
     */
    public void setProduct_list(ArrayList<ProductListModel> product_list) {
        this.product_list = product_list;
    }

    public String getIs_subscribed() {
        return is_subscribed;
    }

    public void setIs_subscribed(String is_subscribed) {
        this.is_subscribed = is_subscribed;
    }

    public String getHad_subscribed() {
        return had_subscribed;
    }

    public void setHad_subscribed(String had_subscribed) {
        this.had_subscribed = had_subscribed;
    }

    public String getSubs_message() {
        return subs_message;
    }

    public void setSubs_message(String subs_message) {
        this.subs_message = subs_message;
    }

    public String getAds_timing() {
        return ads_timing;
    }

    public void setAds_timing(String ads_timing) {
        this.ads_timing = ads_timing;
    }

    public String getAds_unit_id() {
        return ads_unit_id;
    }

    public void setAds_unit_id(String ads_unit_id) {
        this.ads_unit_id = ads_unit_id;
    }

    public String getAds_app_id() {
        return ads_app_id;
    }

    public void setAds_app_id(String ads_app_id) {
        this.ads_app_id = ads_app_id;
    }

    public String getPremium_button_title() {
        return premium_button_title;
    }

    public void setPremium_button_title(String premium_button_title) {
        this.premium_button_title = premium_button_title;
    }

    public String getPremium_button_subtitle() {
        return premium_button_subtitle;
    }

    public void setPremium_button_subtitle(String premium_button_subtitle) {
        this.premium_button_subtitle = premium_button_subtitle;
    }

    public String getPremium_button_desc() {
        return premium_button_desc;
    }

    public void setPremium_button_desc(String premium_button_desc) {
        this.premium_button_desc = premium_button_desc;
    }

    public PurchaseScreenModel getPurchase_screen() {
        return purchase_screen;
    }

    public void setPurchase_screen(PurchaseScreenModel purchase_screen) {
        this.purchase_screen = purchase_screen;
    }


    /**
     * Like the other is_* fields this is a String, so null, empty and any text value must be
     * handled by the caller.
     */
    public String getIs_second_premium_screen() {
        return is_second_premium_screen;
    }

    public void setIs_second_premium_screen(String is_second_premium_screen) {
        this.is_second_premium_screen = is_second_premium_screen;
    }

    public String getPremium_title() {
        return premium_title;
    }

    public void setPremium_title(String premium_title) {
        this.premium_title = premium_title;
    }

    public String getPremium_try() {
        return premium_try;
    }

    public void setPremium_try(String premium_try) {
        this.premium_try = premium_try;
    }

    public String getImage_one_url() {
        return image_one_url;
    }

    public void setImage_one_url(String image_one_url) {
        this.image_one_url = image_one_url;
    }

    public String getImage_two_url() {
        return image_two_url;
    }

    public void setImage_two_url(String image_two_url) {
        this.image_two_url = image_two_url;
    }

    public String getImage_one_desc() {
        return image_one_desc;
    }

    public void setImage_one_desc(String image_one_desc) {
        this.image_one_desc = image_one_desc;
    }

    public String getImage_two_desc() {
        return image_two_desc;
    }

    public void setImage_two_desc(String image_two_desc) {
        this.image_two_desc = image_two_desc;
    }

    public String getPremium_button_badge() {
        return premium_button_badge;
    }

    public void setPremium_button_badge(String premium_button_badge) {
        this.premium_button_badge = premium_button_badge;
    }

    public String getIs_show_restore_text() {
        return is_show_restore_text;
    }

    public void setIs_show_restore_text(String is_show_restore_text) {
        this.is_show_restore_text = is_show_restore_text;
    }

    public String getPurchase_screen_version() {
        return purchase_screen_version;
    }

    public void setPurchase_screen_version(String purchase_screen_version) {
        this.purchase_screen_version = purchase_screen_version;
    }

    public LandingOptionsModel getLanding_options() {
        return landing_options;
    }

    public void setLanding_options(LandingOptionsModel landing_options) {
        this.landing_options = landing_options;
    }

    public String getR_u_limit() {
        return r_u_limit;
    }

    public void setR_u_limit(String r_u_limit) {
        this.r_u_limit = r_u_limit;
    }

    public String getS_r_u_m() {
        return s_r_u_m;
    }

    public void setS_r_u_m(String s_r_u_m) {
        this.s_r_u_m = s_r_u_m;
    }

    public String getS_r_u_l() {
        return s_r_u_l;
    }

    public void setS_r_u_l(String s_r_u_l) {
        this.s_r_u_l = s_r_u_l;
    }
}
