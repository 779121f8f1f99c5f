/*
 * Loads the prefetch tuning model from settings under "ecom_pb_native_prefetch_config" once during
 * class initialization and publishes it in a static field. The default instance is substituted if
 * the lookup returns null. The model carries seven int switches and two long values. Its equals,
 * hashCode and toString cover all nine fields, so two models compare equal only when every setting
 * matches. Nothing in this class interprets the values; the fields are public and read directly.
 */
package com.ss.android.ugc.aweme.ecommerce.network.config;

import app.ui.SerializedName;
import common.SettingsManager2;
import common.StringBuilderUtils;
import common.ViewUtils;

public final class EcPbNaPrefetchOptConfig {
    public static final EcPbNativePrefetchOptConfigModel pbNativePrefetchConfig;

    static {
        EcPbNativePrefetchOptConfigModel defaultVal = new EcPbNativePrefetchOptConfigModel();
        EcPbNativePrefetchOptConfigModel fetchVal = (EcPbNativePrefetchOptConfigModel) SettingsManager2.getInstance()
                .getConfig(EcPbNativePrefetchOptConfigModel.class, defaultVal, "ecom_pb_native_prefetch_config", true);
        // The field is never null: it holds either the fetched model or the default built just
        // above.
        pbNativePrefetchConfig = fetchVal == null ? defaultVal : fetchVal;
    }

    public static final class EcPbNativePrefetchOptConfigModel {
        @SerializedName("opt_pb_template")
        public final int optPbTemplate;
        @SerializedName("opt_normal_template")
        public final int optNormalTemplate;
        @SerializedName("opt_report")
        public final int optReport;
        @SerializedName("opt_handler")
        public final int optHandler;
        @SerializedName("opt_defer_dispatch")
        public final int optDeferDispatch;
        @SerializedName("opt_reuse_api_data")
        public final int optReuseApiData;
        @SerializedName("reuse_inflight_wait_timeout_ms")
        public final long reuseInflightWaitTimeoutMs;
        @SerializedName("opt_cpu_boost")
        public final int optCpuBoost;
        @SerializedName("cpu_boost_duration_ms")
        public final long cpuBoostDurationMs;

        public EcPbNativePrefetchOptConfigModel() {
            // The default keeps every int switch at 0, but the two long values are nonzero: 5000
            // for reuseInflightWaitTimeoutMs and 100 for cpuBoostDurationMs. A default model
            // therefore does not equal one built with all nine arguments set to zero.
            this(0, 0, 0, 0, 0, 0, 5000L, 0, 100L);
        }

        public EcPbNativePrefetchOptConfigModel(int optPbTemplate, int optNormalTemplate, int optReport, int optHandler, int optDeferDispatch, int optReuseApiData, long reuseInflightWaitTimeoutMs, int optCpuBoost, long cpuBoostDurationMs) {
            this.optPbTemplate = optPbTemplate;
            this.optNormalTemplate = optNormalTemplate;
            this.optReport = optReport;
            this.optHandler = optHandler;
            this.optDeferDispatch = optDeferDispatch;
            this.optReuseApiData = optReuseApiData;
            this.reuseInflightWaitTimeoutMs = reuseInflightWaitTimeoutMs;
            this.optCpuBoost = optCpuBoost;
            this.cpuBoostDurationMs = cpuBoostDurationMs;
        }

        @Override
        public final boolean equals(Object other) {
            // Checks field by field and stops at the first difference; the order of the checks
            // does not change the result.
            if (this == other) return true;
            if (!(other instanceof EcPbNativePrefetchOptConfigModel)) return false;
            EcPbNativePrefetchOptConfigModel obj = (EcPbNativePrefetchOptConfigModel) other;
            if (this.optPbTemplate != obj.optPbTemplate) return false;
            if (this.optNormalTemplate != obj.optNormalTemplate) return false;
            if (this.optReport != obj.optReport) return false;
            if (this.optHandler != obj.optHandler) return false;
            if (this.optDeferDispatch != obj.optDeferDispatch) return false;
            if (this.optReuseApiData != obj.optReuseApiData) return false;
            if (this.reuseInflightWaitTimeoutMs != obj.reuseInflightWaitTimeoutMs) return false;
            if (this.optCpuBoost != obj.optCpuBoost) return false;
            return this.cpuBoostDurationMs == obj.cpuBoostDurationMs;
        }

        @Override
        public final int hashCode() {
            // Folds the nine fields in declaration order with multiplier 31. The two long fields
            // are passed through ViewUtils.hashLong, whose int result joins the chain. Int
            // overflow wraps silently in Java, which does no harm to a hash. For the default model
            // every int field contributes 0, so only the two long values shape the result.
            return (((((((this.optPbTemplate * 31 + this.optNormalTemplate) * 31 + this.optReport) * 31 + this.optHandler) * 31 + this.optDeferDispatch) * 31 + this.optReuseApiData) * 31 + ViewUtils.hashLong(this.reuseInflightWaitTimeoutMs)) * 31 + this.optCpuBoost) * 31 + ViewUtils.hashLong(this.cpuBoostDurationMs);
        }

        @Override
        public final String toString() {
            return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("EcPbNativePrefetchOptConfigModel(optPbTemplate=").append(this.optPbTemplate).append(", optNormalTemplate=").append(this.optNormalTemplate).append(", optReport=").append(this.optReport).append(", optHandler=").append(this.optHandler).append(", optDeferDispatch=").append(this.optDeferDispatch).append(", optReuseApiData=").append(this.optReuseApiData).append(", reuseInflightWaitTimeoutMs=").append(this.reuseInflightWaitTimeoutMs).append(", optCpuBoost=").append(this.optCpuBoost).append(", cpuBoostDurationMs=").append(this.cpuBoostDurationMs).append(')'));
        }
    }
}
