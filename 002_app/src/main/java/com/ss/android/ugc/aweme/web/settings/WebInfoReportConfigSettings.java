/*
 * Holds the web info report setting: a limit on times, a page count and a Wi-Fi-only switch, with
 * a static default.
 */
package com.ss.android.ugc.aweme.web.settings;

import X.JsonKey;

public final class WebInfoReportConfigSettings {
    public static final class WebInfoReportConfig {
        @JsonKey("limit_times")
        public final int limitTimes;
        @JsonKey("page_count")
        public final int pageCount;
        @JsonKey("wifi_only_enable")
        public final boolean wifiOnlyEnable;

        public WebInfoReportConfig() {
            // Both counts default to 0, while wifiOnlyEnable defaults to true, not false.
            this(0, 0, true);
        }

        public WebInfoReportConfig(int limitTimes, int pageCount, boolean wifiOnlyEnable) {
            this.limitTimes = limitTimes;
            this.pageCount = pageCount;
            this.wifiOnlyEnable = wifiOnlyEnable;
        }
    }
    public static final WebInfoReportConfig CONFIG;

    static {
        new WebInfoReportConfigSettings();
        // CONFIG uses the same 0, 0 and true as the no-argument constructor; the instance created
        // just before it is not kept.
        CONFIG = new WebInfoReportConfig(0, 0, true);
    }
}
