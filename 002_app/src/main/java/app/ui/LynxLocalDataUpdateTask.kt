/*
 * Tags prefetched template data with its source, pushes it into the Lynx view, and stores monitor
 * data built from that same data object under the key.
 */
package app.ui

import com.lynx.tasm.LynxView
import com.lynx.tasm.TemplateData
import kotlin.jvm.functions.Function0

class LynxLocalDataUpdateTask(
    val view: LynxView,
    val data: TemplateData,
    val state: TemplateState2,
    val key: String,
) : Function0<Unit> {
    override fun invoke(): Unit {
        data.LJIILIIL("dataFrom", "internal_load_network")
        data.LJ = true
        view.updateData(data)
        val monitorData = LynxDataCenter.buildMonitorData(state, data)
        TaskQueue3.update(key) { monitorData }
    }
}
