/*
 * Gson wrapper for a category response: "status" is a boolean and "data" is an array read into a
 * list of SubCategoryList.
 */
package com.lanvevan.amoledwallpapers.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryList {

    @SerializedName("status")
    public boolean status;

    /**
     * This is null, not empty, when "data" is missing. The field is public, so callers can also
     * reach it without the accessors.
     */
    @SerializedName("data")
    public List<SubCategoryList> subCategoryLists = null;

    public List<SubCategoryList> getSubCategoryLists() {
        return subCategoryLists;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSubCategoryLists(List<SubCategoryList> subCategoryLists) {
        this.subCategoryLists = subCategoryLists;
    }
}
