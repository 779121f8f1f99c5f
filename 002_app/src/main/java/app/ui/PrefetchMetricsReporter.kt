/*
 * Hands the collected perf data for the uri to the Spark context once, then attaches a view client
 * to a Lynx view.
 */
package app.ui

import android.net.Uri
import com.bytedance.hybrid.spark.SparkContext
import com.lynx.tasm.LynxView

class PrefetchMetricsReporter(
    val uri: Uri,
    val pageKey: String,
    val context: SparkContext,
) : BaseSchemaTask() {

    val callback = SparkEventHandler(this, 0)
    val lazyMetrics = LazyFactory.create { SparkEventHandler(this, 1) }
    var reported = false

    fun reportMetrics(view: Any?) {
        // The flag turns repeated calls into no-ops, even when the first call found no perf data
        // or no Lynx view.
        if (reported) return
        reported = true
        val map = MetricsReporter.collectPerfData(false, uri)
        if (map != null) {
            context.LJJLIIIJILLIZJL(MapUtils.mapOf(Pair("ec_lynx_perf_data", map)))
        }
        if (view is LynxView) {
            view.addLynxViewClient(ViewClient(this))
        }
    }
}
