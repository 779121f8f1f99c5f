/*
 * Loads a two-flag model from settings under "ecom_network_request_log_fix_config" once, at class
 * initialization, and falls back to an all-zero default when the lookup yields null. The two
 * static helpers read that shared instance and treat a flag as on only when it equals exactly 1,
 * so any other value, including the default 0, means off.
 */
package com.ss.android.ugc.aweme.ecommerce.network.config;

import app.ui.SerializedName;
import common.SettingsManager2;
import common.StringBuilderUtils;

public final class EcNetworkRequestLogFixConfig {
    public static final EcNetworkRequestLogFixConfigModel requestLogFixConfig;

    static {
        EcNetworkRequestLogFixConfigModel defaultVal = new EcNetworkRequestLogFixConfigModel();
        EcNetworkRequestLogFixConfigModel fetchVal = (EcNetworkRequestLogFixConfigModel) SettingsManager2.getInstance()
                .getConfig(EcNetworkRequestLogFixConfigModel.class, defaultVal, "ecom_network_request_log_fix_config", true);
        requestLogFixConfig = fetchVal == null ? defaultVal : fetchVal;
    }

    public static final class EcNetworkRequestLogFixConfigModel {
        @SerializedName("request_log_retry_enable")
        public final int requestLogRetryEnable;
        @SerializedName("kernel_metric_enable")
        public final int kernelMetricEnable;

        /**
         * The no-argument form sets both flags to 0, so both helpers report false for a default
         * model.
         */
        public EcNetworkRequestLogFixConfigModel() {
            this(0, 0);
        }

        public EcNetworkRequestLogFixConfigModel(int requestLogRetryEnable, int kernelMetricEnable) {
            this.requestLogRetryEnable = requestLogRetryEnable;
            this.kernelMetricEnable = kernelMetricEnable;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof EcNetworkRequestLogFixConfigModel)) return false;
            EcNetworkRequestLogFixConfigModel obj = (EcNetworkRequestLogFixConfigModel) other;
            if (this.requestLogRetryEnable != obj.requestLogRetryEnable) return false;
            return this.kernelMetricEnable == obj.kernelMetricEnable;
        }

        @Override
        public final int hashCode() {
            // Combines the two fields with multiplier 31; for example flags 1 and 1 give 1*31+1 =
            // 32. Equal models have equal fields and so equal hashes.
            return (this.requestLogRetryEnable * 31) + this.kernelMetricEnable;
        }

        @Override
        public final String toString() {
            return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("EcNetworkRequestLogFixConfigModel(requestLogRetryEnable=").append(this.requestLogRetryEnable).append(", kernelMetricEnable=").append(this.kernelMetricEnable).append(')'));
        }
    }

    public static boolean isRequestLogRetryEnabled() {
        // The comparison is strict: a value of 2 or -1 from settings reads as disabled, just like
        // 0.
        return requestLogFixConfig.requestLogRetryEnable == 1;
    }

    public static boolean isKernelMetricEnabled() {
        return requestLogFixConfig.kernelMetricEnable == 1;
    }
}
