/*
 * Immutable event that carries one selected zip code string, tagged with the name zipcode.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.events;

import X._02u2;

public final class ZipCodeSelectedEvent {

    @_02u2("zipcode")
    public final String zipcode;

    public ZipCodeSelectedEvent(String str) {
        this.zipcode = str;
    }
}
