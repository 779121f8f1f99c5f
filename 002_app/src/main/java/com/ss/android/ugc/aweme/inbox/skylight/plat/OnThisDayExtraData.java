/*
 * Serializable holder for one optional string, written under the serialized key pastMemoryKey; the
 * no-arg constructor leaves it null.
 */
package com.ss.android.ugc.aweme.inbox.skylight.plat;

import app.ui.SerializedKey;

import java.io.Serializable;

public final class OnThisDayExtraData implements Serializable {
    public static final int $stable = 0;

    @SerializedKey("pastMemoryKey")
    public final String pastKeyMemory;

    public OnThisDayExtraData() {
        this(null);
    }

    public OnThisDayExtraData(String value) {
        this.pastKeyMemory = value;
    }
}
