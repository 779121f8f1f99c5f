/*
 * Pairs an original and a discounted price packet, serialized as original_price and
 * discounted_price.
 */
package com.ss.android.ugc.aweme.payment;

import app.ui.SerializedName;

import com.ss.android.ugc.aweme.components.purchaseoption.PricePacket;

public final class PriceInfo {

    @SerializedName("original_price")
    public final PricePacket originalPrice;

    @SerializedName("discounted_price")
    public final PricePacket discountedPrice;

    public PriceInfo() {
        // Each default is its own packet with all four fields null, so neither price field is
        // itself null.
        this(new PricePacket(null, null, null, null), new PricePacket(null, null, null, null));
    }

    public PriceInfo(PricePacket originalPrice, PricePacket discountedPrice) {
        this.originalPrice = originalPrice;
        this.discountedPrice = discountedPrice;
    }
}
