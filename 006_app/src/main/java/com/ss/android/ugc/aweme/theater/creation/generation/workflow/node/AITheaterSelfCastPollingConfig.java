/*
 * Immutable value holding the interval and timeout, in milliseconds, for self-cast polling, with
 * equality, hashing and a readable string all based on both fields.
 */
package com.ss.android.ugc.aweme.theater.creation.generation.workflow.node;

import X._02u2;
import helpers.StringBuilderUtils;
import helpers.ViewUtils;

import java.io.Serializable;

public final class AITheaterSelfCastPollingConfig implements Serializable {

    @_02u2("polling_interval_ms")
    public final long pollingIntervalMs;

    @_02u2("timeout_ms")
    public final long timeoutMs;

    public AITheaterSelfCastPollingConfig() {
        // Defaults are 5000 ms and 1800000 ms, so the timeout spans 360 default intervals (30
        // minutes).
        this(5000L,1800000L);
    }

    public AITheaterSelfCastPollingConfig(long pollingIntervalMs, long timeoutMs) {
        this.pollingIntervalMs = pollingIntervalMs;
        this.timeoutMs = timeoutMs;
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof AITheaterSelfCastPollingConfig)) return false;

        if (this.pollingIntervalMs != ((AITheaterSelfCastPollingConfig)other).pollingIntervalMs) return false;

        if (this.timeoutMs != ((AITheaterSelfCastPollingConfig)other).timeoutMs) return false;

        return true;
    }

    @Override public int hashCode() {

        int result = 0;

        // Starting from 0, the result equals 31 times the interval hash plus the timeout hash,
        // matching equals, which compares the same two fields.
        result = result * 31 + ViewUtils.hashCodeOf(pollingIntervalMs);

        result = result * 31 + ViewUtils.hashCodeOf(timeoutMs);

        return result;
    }

    public String toString() { 

        StringBuilder builder = StringBuilderUtils.obtain(); 
                
        builder.append("AITheaterSelfCastPollingConfig(");
                
        builder.append("pollingIntervalMs=").append(pollingIntervalMs); 
        
        builder.append(", ").append("timeoutMs=").append(timeoutMs);
                
        builder.append(')');
        
        // Defaults render as AITheaterSelfCastPollingConfig(pollingIntervalMs=5000,
        // timeoutMs=1800000); the builder is passed back through toStringAndRecycle rather than
        // kept.
        return StringBuilderUtils.toStringAndRecycle(builder);
    }
}
