/*
 * Immutable serialized record pairing a float limit with a list of integer types, bound to the
 * JSON keys limit and types by SerializedName.
 */
package com.ss.android.ugc.feed.platform.cell.component.stickermanager.gesturesafe;

import app.ui.SerializedName;

import java.util.ArrayList;

public final class CoverLimitInfo {
    public static final int $stable = 8;
    @SerializedName("limit")
    public final float limit;
    @SerializedName("types")
    public final ArrayList<Integer> types;

    public CoverLimitInfo(float limit, ArrayList<Integer> types) {
        this.limit = limit;
        this.types = types;
    }
}
