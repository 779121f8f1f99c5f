/*
 * Holds two strings mapped to the serialized keys trans_value and url. The no-argument constructor
 * starts transValue as empty and url as null.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.config;

import app.ui.SerializedKey;

public final class PlaceholderInfoModel {

    @SerializedKey("trans_value")
    public final String transValue;

    @SerializedKey("url")
    public final String url;

    public PlaceholderInfoModel() {
        this("", null);
    }

    public PlaceholderInfoModel(String transValue, String url) {
        this.transValue = transValue;
        this.url = url;
    }
}
