/*
 * Runs one of two nearby-feed reporting tasks, chosen by taskIndex and driven by the integer
 * slideOffset. Index 0 builds a parameter set from the slide direction and location info and sends
 * it as an event. Index 1 asks the shared cache reporter to report its list, with a callback that
 * carries the offset. Both run inside a TraceLogger pair, with ExceptionFilter deciding whether a
 * failure is rethrown.
 */
package Y

import app.ui.CacheMobReporter
import app.ui.EventReporter
import app.ui.ExceptionFilter
import app.ui.NearbyLocationInfo
import app.ui.NearbyCacheHolder
import app.ui.ParamBuilder
import app.ui.TraceLogger
import kotlin.jvm.internal.AwS25S0001000_25_I1

class ARunnableS2S0001000_25_I1(
    var slideOffset: Int,
    val taskIndex: Int,
) : Runnable {

    fun runOutflowSlideReport() {
        TraceLogger.begin("NearbyDoubleColumnFeedMobHelper@6.mobOutflowSlide\$1")
        try {
            reportOutflowSlide()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("NearbyDoubleColumnFeedMobHelper@6.mobOutflowSlide\$1")
    }

    fun runLruSizeMob() {
        TraceLogger.begin("NearbyDoubleColumnFeedCacheManager@6e26.lruSizeMob\$1")
        try {
            val cc: CacheMobReporter = NearbyCacheHolder.instance
            val offset = this.slideOffset
            cc.javaClass
            // The offset is copied into a callback object built with the number 23 and passed to
            // the cache reporter along with the list name.
            cc.reportWithCallback("nearby_cache_list", AwS25S0001000_25_I1(offset, 23))
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("NearbyDoubleColumnFeedCacheManager@6e26.lruSizeMob\$1")
    }

    fun reportOutflowSlide() {
        val params = ParamBuilder()
        val offset = this.slideOffset
        // The sign of the offset picks the action. For example, 120 gives slide_down, -40 gives
        // slide_up and 0 gives counteract_move.
        params.putEncoded(
            "action_type",
            if (offset > 0) "slide_down" else if (offset < 0) "slide_up" else "counteract_move"
        )
        params.putEncoded("enable_location", NearbyLocationInfo.isLocationEnabled())
        params.putEncoded("nearby_tab_city_id", NearbyLocationInfo.currentCityId())
        val reporter = EventReporter
        // Only the collected values map is sent, with null as the third argument.
        val map: Map<String, String> = params.values
        reporter.javaClass
        reporter.reportEvent("nearby_outflow_slide", map, null)
    }

    override fun run() {
        // Any other index does nothing.
        when (taskIndex) {
            0 -> runOutflowSlideReport()
            1 -> runLruSizeMob()
        }
    }

    override fun toString(): String {
        return taskIndex.toString() + "_" + super.toString()
    }
}
