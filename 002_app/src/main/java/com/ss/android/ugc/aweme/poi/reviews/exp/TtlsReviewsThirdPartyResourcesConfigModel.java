/*
 * Model for the avatars_bgs list of strings; the no-argument constructor passes null, so
 * avatarsBgs may be null and readers must check it.
 */
package com.ss.android.ugc.aweme.poi.reviews.exp;

import app.ui.SerializedName;

import java.util.List;

public final class TtlsReviewsThirdPartyResourcesConfigModel {
    @SerializedName(value = "avatars_bgs")
    public final List<String> avatarsBgs;

    public TtlsReviewsThirdPartyResourcesConfigModel() {
        this(null);
    }

    public TtlsReviewsThirdPartyResourcesConfigModel(List<String> avatarsBgs) {
        this.avatarsBgs = avatarsBgs;
    }
}
