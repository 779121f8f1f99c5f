/*
 * Collects pre-layout outcomes for one view into a trace map shared with other listeners, and runs
 * onDone when the map reaches threshold entries. Both the error path and the finish path record an
 * entry under identify. A finished layout also stores its measured height in the router's height
 * maps and stamps the pre-layout end time in the parent's tracer.
 */
package app.ui

import com.lynx.tasm.LynxError
import java.util.concurrent.ConcurrentHashMap

class PreLayoutListener(
    val layoutContext: EventRouter,
    val threshold: Int,
    val onDone: LayoutDoneCallback?,
    val traceMap: ConcurrentHashMap<String, PreLayoutTrace>,
    val traceInfo: SparkViewConfig,
    val identify: String,
)  : ViewCallback<LynxEventBridge> {
    override fun onPreLayoutError(r: KitService?, e: LynxError?) {
        LayoutLogger.log("onPreLayoutError, error = ${e?.LIZJ()}")
        val itemTrace = PreLayoutTrace()
        itemTrace.identify = identify
        itemTrace.identify?.let { key ->
            traceMap[key] = itemTrace
            // A repeated identify does not grow the map, so each view counts once. However, if the
            // map already holds threshold entries, a repeat still passes this check and runs
            // onDone again. Example: with threshold 3, keys a, b and c fire onDone on c.
            if (traceMap.size == threshold) {
                onDone?.invoke()
            }
        }
    }

    /**
     * A null bridge skips the height recording, but a trace entry is still written and the end
     * time is still stamped.
     */
    override fun onLayoutFinish(r: LynxEventBridge?, tag: String) {
        if (r != null) {
            val targetView = r
            val contentHeight = targetView.measuredHeight
            val sparkView = traceInfo
            val viewIdentify = identify
            // The height is always stored under identify, and also under the config's mapKey when
            // that is set, so a lookup by either key finds the same height.
            sparkView.mapKey?.let { key ->
                layoutContext.heightByKey[key] = contentHeight
            }
            layoutContext.heightByIdentify[viewIdentify] = contentHeight
        }

        PreLayoutTrace().let { itemTrace ->
            itemTrace.identify = identify
            itemTrace.identify?.let { key ->
                traceMap[key] = itemTrace
                if (traceMap.size == threshold) onDone?.invoke()
            }
        }

        r?.setFlag(true, "isPreLayout")

        // The end mark is written only when the router has a parent. It uses the same key that
        // RavenTracer.totalCostMs reads as its pre-layout end.
        layoutContext.parent?.let { parent ->
            val currentTimeMillis = System.currentTimeMillis()
            // written straight into the cache, so a later end mark replaces an earlier one
            parent.host.ravenTracer().cache.put("ssm_pre_layout_end", TraceEntry(currentTimeMillis))
            Logger35().info("RavenTracing") { "preLayout end, time = $currentTimeMillis" }
        }

        LayoutLogger.log("preLayout onLayoutFinish, identify = $tag")
    }


}
