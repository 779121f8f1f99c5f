/*
 * Holds a shared reviews config whose POI detail review limit maps to the key
 * poi_detail_reviews_num_limit.
 */
package com.ss.android.ugc.aweme.poi.reviews.exp;

import app.ui.SerializedName;

public final class TtlsReviewsConfigSettings {
    /**
     * Built with 3, so the limit in this shared instance is three reviews.
     */
    public static final TtlsReviewsConfigModel config = new TtlsReviewsConfigModel(3);

    public static final class TtlsReviewsConfigModel {
        @SerializedName(value = "poi_detail_reviews_num_limit")
        public final int poiDetailReviewsLimit;

        public TtlsReviewsConfigModel(int limit) {
            this.poiDetailReviewsLimit = limit;
        }
    }
}
