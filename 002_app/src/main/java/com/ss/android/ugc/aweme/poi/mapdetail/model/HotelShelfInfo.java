/*
 * Immutable, serializable holder for hotel shelf prices and the discount, all kept as
 * display-ready strings and mapped from JSON keys. The no-argument constructor leaves all three
 * fields null.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.model;

import app.ui.JsonKey;

import java.io.Serializable;

public final class HotelShelfInfo implements Serializable {
    @JsonKey("readable_discount")
    public final String readableDiscount;
    @JsonKey("readable_shelf_min_price")
    public final String readableShelfMinPrice;
    @JsonKey("readable_shelf_origin_price")
    public final String readableShelfOriginPrice;

    public HotelShelfInfo() {
        this(null, null, null);
    }

    /**
     * Arguments come in the order min price, original price, discount, which is not the field
     * declaration order, so positional callers must follow this signature.
     */
    public HotelShelfInfo(String readableShelfMinPrice, String readableShelfOriginPrice, String readableDiscount) {
        this.readableShelfMinPrice = readableShelfMinPrice;
        this.readableShelfOriginPrice = readableShelfOriginPrice;
        this.readableDiscount = readableDiscount;
    }
}
