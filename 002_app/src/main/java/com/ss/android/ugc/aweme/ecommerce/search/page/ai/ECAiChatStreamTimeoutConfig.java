/*
 * Holds an immutable, JSON-mapped set of settings for the AI chat stream: an on/off flag and three
 * millisecond limits, for connecting, writing and reading.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.ai;

import X.SerializedName;

public final class ECAiChatStreamTimeoutConfig {
    @SerializedName("enable")
    public final boolean enable;

    @SerializedName("connect_timeout_ms")
    public final long connectTimeoutMs;

    @SerializedName("write_timeout_ms")
    public final long writeTimeoutMs;

    @SerializedName("read_timeout_ms")
    public final long readTimeoutMs;

    public ECAiChatStreamTimeoutConfig() {
        // The no-argument form turns the config on and sets each of the three timeouts to -1L.
        this(true, -1L, -1L, -1L);
    }

    public ECAiChatStreamTimeoutConfig(boolean enable, long connectTimeoutMs, long writeTimeoutMs, long readTimeoutMs) {
        this.enable = enable;
        this.connectTimeoutMs = connectTimeoutMs;
        this.writeTimeoutMs = writeTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
    }
}
