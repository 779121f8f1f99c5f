/*
 * Handles the first event type: it stamps the entry's start time, attaches template data to the
 * hybrid params, and picks by load mode how the prefetched data reaches the view.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.lynx.tasm.TemplateData

class PrefetchEventHandler(
    val key: String,
    val config: LoadConfig2,
    val context: SparkContext,
) : EventHandlerBase() {
    override fun onEvent(event: Event2) {
        when (event.type.ordinal) {
            0 -> {
                val params = event as? HybridParams ?: return
                val registry = LynxDataCenter.timerRegistry
                registry.entries[key]?.startTime = System.currentTimeMillis()
                // Ready template data is preferred; otherwise non-empty config params are
                // converted, and an empty map leaves templateData null without touching params.
                val templateData = config.templateData?.also { params.templateData = it } ?: config.params.let { map ->
                    if (map.isEmpty()) null else TemplateData.LJII(MapUtils2.toMap(map))?.apply {
                        params.templateData = this
                    }
                }
                if (config.mode == LoadMode5.REAL_TIME) {
                    PendingRegistry.pendingKeys.remove(key)
                    val monitorData = config.state?.let { LynxDataCenter.buildMonitorData(it, templateData) }
                    TaskQueue3.update(key) { monitorData }
                }
                // Mode ordinal 0 waits for the page to load through a view client, 1 schedules the
                // init_network timer, and any other value throws.
                when (config.mode.ordinal) {
                    0 -> params.addViewClient(PrefetchPageLoadClient(context, key))
                    1 -> registry.schedule(key, "init_network", null)
                    else -> throw UnknownStateException()
                }
            }
        }
    }
}
