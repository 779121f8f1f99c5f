/*
 * Supplies the measurement player from the search module's host player manager, reading it on each
 * access. It also keeps the fixed event name and an outflow key built from the module's re-tag
 * builder.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.ams.SearchAppMeasurementModule

/**
 * 搜索页 outflow 场景的 [PlayerHolder]，播放器取自 [SearchAppMeasurementModule]。
 *
 * ## eventName
 * 固定为 "general_search_outflow"。
 */
class SearchOutflowMeasurement(
    val searchModule: SearchAppMeasurementModule,
) : PlayerHolder() {

    override val player: PlayerController?
        get() = searchModule.host.playerManager

    /**
     * Built on the first getOutflowKey call, then reused for later calls.
     */
    val outflowKeyLazy: Lazy<String> = lazy {
        searchModule.getReTagBuilder()
    }

    fun getOutflowKey(): String = outflowKeyLazy.value

    val eventName: String = "general_search_outflow"
}
