/*
 * Holds the switches shared by governance configs, mapped from JSON keys through SerializedName:
 * audit metadata plus the enable, block, report and hint flags. The no-argument constructor gives
 * null metadata and all flags false. auditMeta is final, while the flags stay mutable after
 * construction.
 */
package com.bytedance.pumbaa.hybrid.governance.api;

import app.ui.SerializedName;

import java.util.Map;

public class BaseGovernanceModel {

    @SerializedName("__audit_meta__")
    public final Map<String, String> auditMeta;

    @SerializedName("enable")
    public boolean enable;

    @SerializedName("block_enable")
    public boolean blockEnable;

    @SerializedName("report_enable")
    public boolean reportEnable;

    @SerializedName("hint_enable")
    public boolean hintEnable;

    public BaseGovernanceModel() {
        this(null, false, false, false, false);
    }

    public BaseGovernanceModel(Map<String, String> auditMeta, boolean enable, boolean blockEnable, boolean reportEnable, boolean hintEnable) {
        this.auditMeta = auditMeta;
        this.enable = enable;
        this.blockEnable = blockEnable;
        this.reportEnable = reportEnable;
        this.hintEnable = hintEnable;
    }
}
