/*
 * Wraps one flag that turns task deduplication on or off, with value-based equality so two
 * instances holding the same flag compare equal and hash alike. The no-argument form is off, and
 * toString prints the flag for logs.
 */
package com.ss.android.ugc.aweme.ecommerce.preloader.experiment;

import support.ViewUtils;
import support.StringBuilderUtils;
import support.JsonKey;

public final class ECPreloadTaskDedupConfig {
    @JsonKey("enable_task_dedup")
    public final boolean enableTaskDedup;

    public ECPreloadTaskDedupConfig() {
        this(false);
    }

    public ECPreloadTaskDedupConfig(boolean enableTaskDedup) {
        this.enableTaskDedup = enableTaskDedup;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("ECPreloadTaskDedupConfig(enableTaskDedup=");
        sb.append(this.enableTaskDedup);
        sb.append(')');
        return StringBuilderUtils.buildString(sb);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the flag alone, matching equals, which compares only that field.
        return ViewUtils.hashBoolean(this.enableTaskDedup);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof ECPreloadTaskDedupConfig)) {
            return false;
        }
        if (this.enableTaskDedup != ((ECPreloadTaskDedupConfig) obj).enableTaskDedup) {
            return false;
        }
        return true;
    }
}
