/*
 * Holds six settings for inserting recommended-user cards: three interval levels, counts before
 * and after insertion, and a deduplicate flag. Only the two counts are final. The intervals and
 * the flag can be reassigned after construction, so a shared instance can change under its
 * readers.
 */
package com.ss.android.ugc.aweme.friendstab.experiment;

import util.JsonName;

public final class RecUserCardConfig {

    @JsonName("interval_lite")
    public int intervalLite;

    @JsonName("interval")
    public int interval;

    @JsonName("interval_plus")
    public int intervalPlus;

    @JsonName("count_before_insertion")
    public final int countBeforeInsertion;

    @JsonName("count_after_insertion")
    public final int countAfterInsertion;

    @JsonName("enable_deduplicate")
    public boolean enableDeduplicate;

    public RecUserCardConfig() {
        // Defaults are intervals 1, 1 and 4, counts 5 and 4, and deduplication on.
        this(1, 1, 4, 5, 4, true);
    }

    public RecUserCardConfig(
            int intervalLite,
            int interval,
            int intervalPlus,
            int countBeforeInsertion,
            int countAfterInsertion,
            boolean enableDeduplicate) {
        this.intervalLite = intervalLite;
        this.interval = interval;
        this.intervalPlus = intervalPlus;
        this.countBeforeInsertion = countBeforeInsertion;
        this.countAfterInsertion = countAfterInsertion;
        this.enableDeduplicate = enableDeduplicate;
    }
}
