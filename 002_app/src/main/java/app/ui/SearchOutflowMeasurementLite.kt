package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.ams.SearchAppMeasurementModule

/**
 * Search 模块 Outflow 测量（轻量版）。
 *
 * 与 [SearchOutflowMeasurement] 的区别：
 * - 不继承 PlayerHolder，不持有 player 引用
 * - outflowTag 懒加载
 */
class SearchOutflowMeasurementLite(
    searchModule: SearchAppMeasurementModule,
) : OutflowTagBase() {

    val outflowTagLazy: Lazy<String> = lazy {
        // Built on first use and reused afterwards. getReTagBuilder runs at most once per
        // instance.
        searchModule.getReTagBuilder()
    }

    fun getOutflowTag(): String = outflowTagLazy.value

    val eventName: String = "general_search_outflow"
}
