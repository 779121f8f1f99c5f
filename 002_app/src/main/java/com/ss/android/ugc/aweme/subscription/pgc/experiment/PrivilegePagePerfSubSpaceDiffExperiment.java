/*
 * Singleton flag that reads the boolean setting "privilege_page_perf_subspace_diff". If the lookup
 * throws, it reports false instead of passing the exception on.
 */
package com.ss.android.ugc.aweme.subscription.pgc.experiment;

import app.ui.Result2;
import common.ResultFailure;

import com.bytedance.ies.abmock.SettingsManager;

public final class PrivilegePagePerfSubSpaceDiffExperiment {

    public static final PrivilegePagePerfSubSpaceDiffExperiment INSTANCE =
            new PrivilegePagePerfSubSpaceDiffExperiment();

    public static final boolean DEFAULT = false;

    private PrivilegePagePerfSubSpaceDiffExperiment() {
    }

    /**
     * 入会权益页性能优化，分空间加载 diff 开关；
     *
     * @return true：开启 diff；false：关闭 diff；
     */
    public final boolean isEnabled() {
        Object result;
        try {
            result = SettingsManager.getInstance().getBooleanValue("privilege_page_perf_subspace_diff", DEFAULT);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            // Any throwable from the settings lookup is caught and stored as a ResultFailure, so
            // callers of isEnabled never see the exception.
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        // A failed lookup yields false, which equals DEFAULT here; otherwise the stored Boolean
        // from the settings is returned.
        return (Boolean) (Result2.isFailure_impl(result) ? Boolean.FALSE : result);
    }
}
