/*
 * Debug settings read by their SerializedName keys: an enable flag, a global list of standard
 * signals, and template data keyed by name.
 */
package com.ss.android.ugc.feed.platform.cell.interact.next.debug;

import app.ui.ListUtils;
import shared.MapUtils2;
import app.ui.SerializedName;

import java.util.List;
import java.util.Map;

public final class FcpStandardDebugConfig {
    public static final int $stable = 8;
    @SerializedName("enable_debug")
    public final boolean enable;
    @SerializedName("global_standard_list")
    public final List<StandardSignal> globalStandardList;
    @SerializedName("standard_template_data")
    public final Map<String, StdStandardTemplateData> standardTemplateData;

    public FcpStandardDebugConfig(boolean enable, List<StandardSignal> globalStandardList, Map<String, StdStandardTemplateData> standardTemplateData) {
        this.enable = enable;
        this.globalStandardList = globalStandardList;
        this.standardTemplateData = standardTemplateData;
    }

    public FcpStandardDebugConfig() {
        // By default debugging is off. There are two enabled test signals, both with index -1, and
        // the template map is empty, so lookups in it find nothing.
        this(false, ListUtils.listOf(new StandardSignal[]{new StandardSignal(-1, "bottom_button_test1", true), new StandardSignal(-1, "high_tag_test_one", true)}), MapUtils2.emptyMap());
    }
}
