/*
 * Holds a JSON-mapped on/off switch and a timeout value for common preloading, plus a readable
 * form for logs built through the StringBuilderUtils obtain and buildString pair.
 */
package com.ss.android.ugc.aweme.ecommerce.preloader.experiment;

import support.StringBuilderUtils;
import support.JsonKey;

public final class ECCommonPreloadConfig {
    @JsonKey("enable")
    public boolean enable;

    @JsonKey("task_timeout_duration")
    public long timeout;

    public ECCommonPreloadConfig() {
        // With no arguments the config starts disabled with a timeout of 30000; units are not
        // fixed by this class.
        this(false,30000);
    }

    public ECCommonPreloadConfig(boolean enable, long timeout) {
        this.enable = enable;
        this.timeout = timeout;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("ECCommonPreloadConfig(enable=");
        sb.append(this.enable);
        sb.append(", timeout=");
        sb.append(this.timeout);
        sb.append(')');
        return StringBuilderUtils.buildString(sb);
    }
}
