/*
 * Serialized cache entry for a tab feed response, pairing it with a slot index and a nullable time
 * stamp under fixed JSON keys. Validity against a given time is delegated to CacheValidator, and
 * copy builds a new instance mixing this entry's fields with replacements chosen by a bit mask.
 */
package com.ss.android.ugc.aweme.series.feed.tab.feed;

import app.ui.SerializedName;
import app.ui.CacheValidator;

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp;

import java.util.Set;

public final class MiniDramaTabCacheWrapper {
    public transient volatile Set<String> keySet;
    @SerializedName("resp")
    public final SeriesFeedResp resp;
    @SerializedName("slot_index")
    public final int slotIndex;
    @SerializedName("time_stamp")
    public final Long timeStamp;

    public MiniDramaTabCacheWrapper(Long timeStamp, SeriesFeedResp resp, int slotIndex) {
        this.timeStamp = timeStamp;
        this.resp = resp;
        this.slotIndex = slotIndex;
    }

    public final boolean checkValid(long time) {
        return CacheValidator.isValid(this.timeStamp, time, this);
    }

    // Bits set in mask keep the wrapper's own value; without bit 1 the time stamp is cleared.
    public static MiniDramaTabCacheWrapper copy(MiniDramaTabCacheWrapper wrapper, SeriesFeedResp resp, int slotIndex, int mask) {
        // Example: mask 5 keeps the time stamp and slot index but takes resp from the argument,
        // while mask 0 gives a null time stamp with the passed resp and slotIndex.
        Long newTimeStamp = (mask & 1) != 0 ? wrapper.timeStamp : null;
        SeriesFeedResp newResp = (mask & 2) != 0 ? wrapper.resp : resp;
        int newSlotIndex = (mask & 4) != 0 ? wrapper.slotIndex : slotIndex;
        return new MiniDramaTabCacheWrapper(newTimeStamp, newResp, newSlotIndex);
    }
}
