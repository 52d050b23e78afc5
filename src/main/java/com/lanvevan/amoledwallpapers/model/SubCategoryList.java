/*
 * Gson model of one category. The JSON keys id, category_name and category_image map to private
 * fields, which are read only through getters.
 */
package com.lanvevan.amoledwallpapers.model;

import com.google.gson.annotations.SerializedName;

public class SubCategoryList {

    @SerializedName("id")
    private String id;

    @SerializedName("category_name")
    private String category_name;

    @SerializedName("category_image")
    private String category_image;

    public String getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_image() {
        return category_image;
    }
}
