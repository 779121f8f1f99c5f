/*
 * Holds two strings, value and darkValue, keyed by _02u2; there is no no-argument constructor, so
 * both must be passed in.
 */
package com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data;

import X._02u2;

public final class Color {

    @_02u2("value")
    public final String value;

    @_02u2("dark_value")
    public final String darkValue;

    public Color(String value, String darkValue) {
        this.value = value;
        this.darkValue = darkValue;
    }
}
