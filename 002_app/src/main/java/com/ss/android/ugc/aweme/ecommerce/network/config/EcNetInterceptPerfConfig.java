/*
 * Holds one settings-backed model, read once when the class is initialized: the model is looked up
 * under the key "ecom_intercept_perf_config" with a zero-filled default instance passed along.
 */
package com.ss.android.ugc.aweme.ecommerce.network.config;

import app.ui.SerializedName;
import common.SettingsManager2;

public final class EcNetInterceptPerfConfig {
    public static final EcNetInterceptPerfConfigModel interceptPerfConfig;

    static {
        EcNetInterceptPerfConfigModel defaultVal = new EcNetInterceptPerfConfigModel();
        EcNetInterceptPerfConfigModel fetchVal = (EcNetInterceptPerfConfigModel) SettingsManager2.getInstance()
                .getConfig(EcNetInterceptPerfConfigModel.class, defaultVal, "ecom_intercept_perf_config", true);
        // A null lookup result falls back to the default built just above, so interceptPerfConfig
        // is never null.
        interceptPerfConfig = fetchVal == null ? defaultVal : fetchVal;
    }

    public static final class EcNetInterceptPerfConfigModel {
        @SerializedName("mem_opt")
        public final int memOpt;

        public EcNetInterceptPerfConfigModel() {
            this(0);
        }

        public EcNetInterceptPerfConfigModel(int memOpt) {
            this.memOpt = memOpt;
        }
    }
}
