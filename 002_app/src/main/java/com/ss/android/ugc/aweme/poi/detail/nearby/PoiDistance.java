/*
 * Serializable value that holds a distance in meters and its display text, mapped to JSON fields
 * by SerializedName. The no-argument constructor yields 0 and null.
 */
package com.ss.android.ugc.aweme.poi.detail.nearby;

import app.ui.SerializedName;
import ui.StringBuilderUtils;

import java.io.Serializable;

public final class PoiDistance implements Serializable {
    @SerializedName("distance_in_meter")
    public final int distanceInMeter;
    @SerializedName("distance_show_text")
    public final String distanceShowText;

    public PoiDistance() {
        this(0, null);
    }

    public PoiDistance(int i, String str) {
        this.distanceInMeter = i;
        this.distanceShowText = str;
    }

    @Override
    public final int hashCode() {
        // The hash combines both fields with the usual multiplier of 31, and a null text adds 0.
        // For example, PoiDistance(5, null) hashes to 5 × 31 + 0 = 155.
        int i = this.distanceInMeter * 31;
        String str = this.distanceShowText;
        return i + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The text is built from a pooled builder; for example, PoiDistance(5, null) gives
        // "PoiDistance(distanceInMeter=5, distanceShowText=null)".
        StringBuilder sb = StringBuilderUtils.obtain().append("PoiDistance(distanceInMeter=");
        sb.append(this.distanceInMeter);
        sb.append(", distanceShowText=");
        sb.append(this.distanceShowText);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
