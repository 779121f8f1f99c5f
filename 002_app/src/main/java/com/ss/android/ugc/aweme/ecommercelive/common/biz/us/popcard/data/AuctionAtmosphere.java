/*
 * Holds an auction image and a list of Color entries, each tagged with a _02u2 key; the
 * no-argument constructor leaves both null.
 */
package com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data;

import X._02u2;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ECImage;

import java.util.List;

public final class AuctionAtmosphere {

    @_02u2("auction_img")
    public final ECImage auctionImg;

    @_02u2("colors")
    public final List<Color> colors;

    public AuctionAtmosphere() {
        this(null, null);
    }

    public AuctionAtmosphere(ECImage auctionImg, List<Color> colors) {
        this.auctionImg = auctionImg;
        this.colors = colors;
    }
}
