/*
 * Gson-mapped record for one wallpaper entry. Each annotated field takes the JSON key named above
 * it as a string, and the getters and setters pass values through unchanged.
 */
package com.lanvevan.amoledwallpapers.model;

import com.google.gson.annotations.SerializedName;

public class WallpaperByCategoryList {

    @SerializedName("id")
    public String id;

    /**
     * Gson matches the annotation's string exactly, so changing its spelling changes which JSON
     * key fills this field, and a key that never appears leaves it null.
     */
    @SerializedName("auther")
    public String auther;

    @SerializedName("licence")
    public String licence;

    @SerializedName("sources")
    public String sources;

    @SerializedName("image")
    public String image;

    @SerializedName("thumb")
    public String thumb;

    @SerializedName("tag")
    public String tag;

    /**
     * This field has no annotation and is package-private, yet Gson still maps it. Gson includes
     * all non-static, non-transient fields, and under its default naming this one is filled from
     * the "updated" key.
     */
    String updated;

    public String getAuther() {
        return auther;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLicence() {
        return licence;
    }

    public String getSources() {
        return sources;
    }

    public String getTag() {
        return tag;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUpdated() {
        return updated;
    }

    public void setAuther(String auther) {
        this.auther = auther;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
