/*
 * Holds the fields of one JSON object as Gson reads them: each @SerializedName key fills the field
 * beneath it, and each getter returns that field unchanged. AdsModel carries one instance of this
 * class under its "data" key. The object is a plain mutable bean, so setters overwrite fields with
 * no checks, and later reads see whatever Gson or the last setter call left. Keys missing from the
 * JSON leave their fields at Java defaults: null for the strings and 0 for app_version.
 */
package com.lanvevan.amoledwallpapers.model;

import com.google.gson.annotations.SerializedName;

public class AdsDataModel {

    @SerializedName("id")
    private String id;

    /**
     * Kept as the raw string from the JSON. Nothing in this class turns it into a boolean or enum,
     * so callers must compare the text themselves.
     */
    @SerializedName("add_status")
    private String add_status;

    @SerializedName("title")
    private String title;

    /**
     * The ad fields from here to admob_appid take an admob_ or fb_ prefix from their JSON keys.
     * Each one is read on its own, so one network's value may be present while the other's is
     * null.
     */
    @SerializedName("admob_add_banner")
    private String admob_add_banner;

    @SerializedName("fb_add_banner")
    private String fb_add_banner;

    @SerializedName("admob_native")
    private String admob_native;

    @SerializedName("fb_native")
    private String fb_native;

    @SerializedName("admob_full_screen")
    private String admob_full_screen;

    @SerializedName("fb_full_screen")
    private String fb_full_screen;

    @SerializedName("admob_reward")
    private String admob_reward;

    @SerializedName("admob_appid")
    private String admob_appid;

    /**
     * This is the only int field; every other field is a String. An absent key leaves 0, and a
     * value Gson can't read as a number makes the whole parse fail, not just this field.
     */
    @SerializedName("app_version")
    private int app_version;

    @SerializedName("package_name")
    private String package_name;

    public String getAdd_status() {
        return add_status;
    }

    public String getAdmob_add_banner() {
        return admob_add_banner;
    }

    public String getAdmob_appid() {
        return admob_appid;
    }

    public String getAdmob_full_screen() {
        return admob_full_screen;
    }

    public String getAdmob_native() {
        return admob_native;
    }

    public String getAdmob_reward() {
        return admob_reward;
    }

    public int getApp_version() {
        return app_version;
    }

    public String getDeveloper_acc_link() {
        return developer_acc_link;
    }

    public String getFb_add_banner() {
        return fb_add_banner;
    }

    public String getFb_full_screen() {
        return fb_full_screen;
    }

    public String getFb_native() {
        return fb_native;
    }

    public String getId() {
        return id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPrivacy_policy_link() {
        return privacy_policy_link;
    }

    public String getSamsung_developer_acc_link() {
        return samsung_developer_acc_link;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The link fields below are declared after the getters that read them. Field order in the
     * source matters neither to Java nor to Gson, so they map like the rest.
     */
    @SerializedName("developer_acc_link")
    private String developer_acc_link;

    @SerializedName("samsung_developer_acc_link")
    private String samsung_developer_acc_link;

    @SerializedName("privacy_policy_link")
    private String privacy_policy_link;

    /**
     * This field has a getter but no setter, so outside of deserialization nothing in this class
     * assigns it.
     */
    @SerializedName("sync_wallpapers")
    private String sync_wallpapers;

    public String getSync_wallpapers() {
        return sync_wallpapers;
    }

    /**
     * Setters assign straight through with no validation. They let code build or patch an instance
     * without parsing JSON.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setAdd_status(String add_status) {
        this.add_status = add_status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAdmob_add_banner(String admob_add_banner) {
        this.admob_add_banner = admob_add_banner;
    }

    public void setFb_add_banner(String fb_add_banner) {
        this.fb_add_banner = fb_add_banner;
    }

    public void setAdmob_native(String admob_native) {
        this.admob_native = admob_native;
    }

    public void setFb_native(String fb_native) {
        this.fb_native = fb_native;
    }

    public void setAdmob_full_screen(String admob_full_screen) {
        this.admob_full_screen = admob_full_screen;
    }

    public void setFb_full_screen(String fb_full_screen) {
        this.fb_full_screen = fb_full_screen;
    }

    public void setAdmob_reward(String admob_reward) {
        this.admob_reward = admob_reward;
    }

    public void setAdmob_appid(String admob_appid) {
        this.admob_appid = admob_appid;
    }

    public void setApp_version(int app_version) {
        this.app_version = app_version;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setDeveloper_acc_link(String developer_acc_link) {
        this.developer_acc_link = developer_acc_link;
    }

    public void setSamsung_developer_acc_link(String samsung_developer_acc_link) {
        this.samsung_developer_acc_link = samsung_developer_acc_link;
    }

    public void setPrivacy_policy_link(String privacy_policy_link) {
        this.privacy_policy_link = privacy_policy_link;
    }
}
