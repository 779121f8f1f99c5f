/*
 * Immutable pair of a type id and a count, both boxed, so either one may be null.
 */
package com.ss.android.ugc.tiktok.pns.screen.network;

import X._02u2;

import java.io.Serializable;

public final class ScreenTimeActionExtraParam implements Serializable {
    @_02u2("count")
    public final Integer count;
    @_02u2("type_id")
    public final Integer typeID;

    /**
     * The type id comes first, then the count.
     */
    public ScreenTimeActionExtraParam(Integer typeID, Integer count) {
        this.typeID = typeID;
        this.count = count;
    }
}
