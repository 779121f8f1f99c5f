/*
 * One coupon tier as sent in the payload: a tier number, an image, a title and a description.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.SerializedName;

public final class CouponTier {
    @SerializedName("description")
    public final String desc;

    @SerializedName("img")
    public final String img;

    @SerializedName("tier")
    public final Integer tier;

    @SerializedName("title")
    public final String title;

    /**
     * The argument order is tier, img, title, desc, which differs from the field order.
     */
    public CouponTier(Integer tier, String img, String title, String desc) {
        this.tier = tier;
        this.img = img;
        this.title = title;
        this.desc = desc;
    }
}
