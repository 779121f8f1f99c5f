/*
 * Describes a label with default text, a Color and separate light and dark icons, each keyed by a
 * _02u2 annotation. The no-argument constructor sets all four to null.
 */
package com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data;

import X._02u2;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ECImage;

public final class AuctionLabel {

    @_02u2("default_text")
    public final String defaultText;

    @_02u2("default_color")
    public final Color color;

    @_02u2("icon_light")
    public final ECImage iconLight;

    @_02u2("icon_dark")
    public final ECImage iconDark;

    public AuctionLabel() {
        this(null, null, null, null);
    }

    public AuctionLabel(String defaultText, Color color, ECImage iconLight, ECImage iconDark) {
        this.defaultText = defaultText;
        this.color = color;
        this.iconLight = iconLight;
        this.iconDark = iconDark;
    }
}
