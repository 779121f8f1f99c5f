/*
 * Holds three JSON-mapped tuning values, two durations and a logging flag. The no-argument
 * constructor supplies fallbacks.
 */
package com.ss.android.ugc.aweme.im.prompts.api.experiments;

import app.ui.AccountService2;
import app.ui.JsonKey;

public final class PromptUFCExtrasConfig {

    @JsonKey("buffer_duration")
    public final long bufferDuration;

    @JsonKey("enable_logs")
    public final boolean enableLogs;

    @JsonKey("max_wait_duration")
    public final long maxWaitDuration;

    public PromptUFCExtrasConfig() {
        // Gives maxWaitDuration 2200 and bufferDuration 400, and turns logs on only when
        // AccountService2 reports a debug config. The arguments are in constructor order, with max
        // wait before buffer.
        this(2200L, 400L, AccountService2.getConfig().isDebug());
    }

    public PromptUFCExtrasConfig(long maxWaitDuration, long bufferDuration, boolean enableLogs) {
        this.maxWaitDuration = maxWaitDuration;
        this.bufferDuration = bufferDuration;
        this.enableLogs = enableLogs;
    }
}
