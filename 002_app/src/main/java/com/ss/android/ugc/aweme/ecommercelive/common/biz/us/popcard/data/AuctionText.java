/*
 * Pairs a default text and color with a winner text and color, each keyed by _02u2. The
 * no-argument constructor leaves all four null, so each needs a null check.
 */
package com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data;

import X._02u2;

public final class AuctionText {

    @_02u2("default_text")
    public final String defaultText;

    @_02u2("winner_text")
    public final String winnerText;

    @_02u2("default_color")
    public final Color defaultColor;

    @_02u2("winner_color")
    public final Color winnerColor;

    public AuctionText() {
        this(null, null, null, null);
    }

    public AuctionText(String defaultText, String winnerText, Color defaultColor, Color winnerColor) {
        this.defaultText = defaultText;
        this.winnerText = winnerText;
        this.defaultColor = defaultColor;
        this.winnerColor = winnerColor;
    }
}
