/*
 * Holds two independent flags, view caching and report optimisation, as an immutable value object;
 * equals and hashCode both read exactly these two fields, so equal instances hash alike.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X.ViewUtils;
import X.StringBuilderUtils;
import X.JsonKey;

public final class ExploreFeedCellUiOptConfig {
    @JsonKey("enable_view_cache")
    public final boolean enableViewCache;
    @JsonKey("enable_report_opt")
    public final boolean enableReportOpt;

    /**
     * Both flags default to false.
     */
    public ExploreFeedCellUiOptConfig() { this(false, false); }

    public ExploreFeedCellUiOptConfig(boolean enableViewCache, boolean enableReportOpt) {
        this.enableViewCache = enableViewCache;
        this.enableReportOpt = enableReportOpt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) { return true; }
        if (!(other instanceof ExploreFeedCellUiOptConfig)) { return false; }
        ExploreFeedCellUiOptConfig that = (ExploreFeedCellUiOptConfig) other;
        // The view-cache flag is compared first and a mismatch returns early; only when it matches
        // does the report flag decide the result.
        if (enableViewCache != that.enableViewCache) { return false; }
        return enableReportOpt == that.enableReportOpt;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the view-cache hash plus the report hash, so the two flags are
        // weighted differently.
        int result = ViewUtils.hashBoolean(enableViewCache);
        return 31 * result + ViewUtils.hashBoolean(enableReportOpt);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                        .append("ExploreFeedCellUiOptConfig(enableViewCache=")
                        .append(enableViewCache)
                        .append(", enableReportOpt=")
                        .append(enableReportOpt)
                        .append(')'));
    }
}
