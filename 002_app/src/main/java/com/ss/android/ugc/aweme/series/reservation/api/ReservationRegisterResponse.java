/*
 * Holds the server reply to a reservation register call: one is_reserved flag read from JSON, with
 * value equality and a readable string form.
 */
package com.ss.android.ugc.aweme.series.reservation.api;

import common.ViewUtils;
import common.StringBuilderUtils;
import app.ui.SerializedName;

import java.io.Serializable;

public final class ReservationRegisterResponse implements Serializable {
    public static final int $stable = 0;
    @SerializedName("is_reserved")
    public final boolean isReserved;

    /**
     * Defaults to not reserved.
     */
    public ReservationRegisterResponse() {
        this(false);
    }

    public ReservationRegisterResponse(boolean isReserved) {
        this.isReserved = isReserved;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReservationRegisterResponse)) {
            return false;
        }
        // Equality rests only on the flag, so any two responses with the same flag are equal, and
        // hashCode hashes that same flag so the two stay consistent.
        return this.isReserved == ((ReservationRegisterResponse) obj).isReserved;
    }

    @Override
    public int hashCode() {
        return ViewUtils.hashBoolean(this.isReserved);
    }

    public final boolean isReserved() {
        return this.isReserved;
    }

    @Override
    public String toString() {
        // Produces text such as "ReservationRegisterResponse(isReserved=true)".
        return StringBuilderUtils.build(StringBuilderUtils.acquire().append("ReservationRegisterResponse(isReserved=").append(this.isReserved).append(')'));
    }
}
