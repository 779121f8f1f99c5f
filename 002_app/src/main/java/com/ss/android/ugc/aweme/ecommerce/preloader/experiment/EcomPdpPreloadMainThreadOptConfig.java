/*
 * Holds JSON-mapped switches that tune preload work on the main thread, plus an integer touch idle
 * threshold. Instances compare by value: equals checks all six fields and hashCode folds the same
 * six, so equal objects always hash alike. toString lists every field for logs. All fields are
 * final, so an instance cannot change after construction.
 */
package com.ss.android.ugc.aweme.ecommerce.preloader.experiment;

import support.ViewUtils;
import support.StringBuilderUtils;
import support.JsonKey;

public final class EcomPdpPreloadMainThreadOptConfig {
    @JsonKey("async_view_log")
    public final boolean asyncViewLog;

    @JsonKey("enable")
    public final boolean enable;

    @JsonKey("enable_main_thread_dispatch")
    public final boolean enableMainThreadDispatch;

    @JsonKey("enable_pdp_btm_attach")
    public final boolean enablePdpBtmAttach;

    @JsonKey("split_sameshop_bind_task")
    public final boolean splitSameShopBindTask;

    @JsonKey("touch_idle_threshold")
    public final int touchIdleThreshold;

    public EcomPdpPreloadMainThreadOptConfig() {
        // Default has the master switch off, the four other flags on and a threshold of 500;
        // arguments run enable, main-thread dispatch, btm attach, split task, async view log,
        // threshold.
        this(false, true, true, true, true, 500);
    }

    public EcomPdpPreloadMainThreadOptConfig(boolean enable, boolean enableMainThreadDispatch, boolean enablePdpBtmAttach, boolean splitSameShopBindTask, boolean asyncViewLog, int touchIdleThreshold) {
        this.enable = enable;
        this.enableMainThreadDispatch = enableMainThreadDispatch;
        this.enablePdpBtmAttach = enablePdpBtmAttach;
        this.splitSameShopBindTask = splitSameShopBindTask;
        this.asyncViewLog = asyncViewLog;
        this.touchIdleThreshold = touchIdleThreshold;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("EcomPdpPreloadMainThreadOptConfig(enable=");
        sb.append(this.enable);
        sb.append(", enableMainThreadDispatch=");
        sb.append(this.enableMainThreadDispatch);
        sb.append(", enablePdpBtmAttach=");
        sb.append(this.enablePdpBtmAttach);
        sb.append(", splitSameShopBindTask=");
        sb.append(this.splitSameShopBindTask);
        sb.append(", asyncViewLog=");
        sb.append(this.asyncViewLog);
        sb.append(", touchIdleThreshold=");
        sb.append(this.touchIdleThreshold);
        sb.append(')');
        return StringBuilderUtils.buildString(sb);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field, in the order
        // enable, dispatch, btm attach, split, async log, threshold. The threshold is added
        // unscaled at the end, so two configs differing only in threshold, say 500 and 501, get
        // hashes one apart. Reordering fields changes every hash, and int overflow wraps silently.
        return (((((((((ViewUtils.hashBoolean(this.enable) * 31) + ViewUtils.hashBoolean(this.enableMainThreadDispatch)) * 31) + ViewUtils.hashBoolean(this.enablePdpBtmAttach)) * 31) + ViewUtils.hashBoolean(this.splitSameShopBindTask)) * 31) + ViewUtils.hashBoolean(this.asyncViewLog)) * 31) + this.touchIdleThreshold;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EcomPdpPreloadMainThreadOptConfig)) {
            return false;
        }
        EcomPdpPreloadMainThreadOptConfig ecomPdpPreloadMainThreadOptConfig = (EcomPdpPreloadMainThreadOptConfig) obj;
        // All six fields must match. Adding a field means updating this check, hashCode and
        // toString together, or equal objects could hash differently.
        if (this.enable == ecomPdpPreloadMainThreadOptConfig.enable && this.enableMainThreadDispatch == ecomPdpPreloadMainThreadOptConfig.enableMainThreadDispatch && this.enablePdpBtmAttach == ecomPdpPreloadMainThreadOptConfig.enablePdpBtmAttach && this.splitSameShopBindTask == ecomPdpPreloadMainThreadOptConfig.splitSameShopBindTask && this.asyncViewLog == ecomPdpPreloadMainThreadOptConfig.asyncViewLog && this.touchIdleThreshold == ecomPdpPreloadMainThreadOptConfig.touchIdleThreshold) {
            return true;
        }
        return false;
    }
}
