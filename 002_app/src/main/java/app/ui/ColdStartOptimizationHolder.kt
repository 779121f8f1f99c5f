/*
 * Keeps one ColdStartOptimization, created on first read of optimizationLazy.value using lazy's
 * default synchronized initialization.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.ColdStartOptimization

/**
 * Series Center 冷启优化持有者（统一封装并托管策略实例）
 */
object ColdStartOptimizationHolder {
    val optimizationLazy: Lazy<ColdStartOptimization> = lazy { ColdStartOptimization() }
}
