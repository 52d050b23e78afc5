/*
 * Gson wrapper for one response of wallpapers: "status" and "total_count" are read as scalars, and
 * "data" is read as a list of WallpaperByCategoryList items.
 */
package com.lanvevan.amoledwallpapers.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WallpaperByCategory {

    @SerializedName("status")
    public boolean status;

    /**
     * Read straight from the JSON; nothing ties it to the size of the list below. A missing key
     * leaves 0.
     */
    @SerializedName("total_count")
    public int total_count;

    /**
     * This is null, not an empty list, when "data" is absent from the response.
     */
    @SerializedName("data")
    public List<WallpaperByCategoryList> wallpaperByCategoryLists = null;

    public int getTotal_count() {
        return total_count;
    }

    public List<WallpaperByCategoryList> getWallpaperByCategoryLists() {
        return wallpaperByCategoryLists;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setWallpaperByCategoryLists(List<WallpaperByCategoryList> wallpaperByCategoryLists) {
        this.wallpaperByCategoryLists = wallpaperByCategoryLists;
    }
}
