/*
 * Top-level Gson wrapper for the ads response: "status" fills a boolean and "data" holds one
 * AdsDataModel.
 */
package com.lanvevan.amoledwallpapers.model;

import com.google.gson.annotations.SerializedName;

public class AdsModel {

    @SerializedName("status")
    private boolean status;

    /**
     * Starts null and stays null when the JSON lacks "data" or sends null, so check it before use.
     */
    @SerializedName("data")
    private AdsDataModel dataModel = null;

    public AdsDataModel getDataModel() {
        return dataModel;
    }

    public boolean isStatus() {
        return status;
    }

    public void setDataModel(AdsDataModel dataModel) {
        this.dataModel = dataModel;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
