/*
 * Pushes a plain value map into a Lynx view, then builds monitor data from the state's snapshot
 * data and stores it under the key.
 */
package app.ui

import com.lynx.tasm.LynxView
import kotlin.jvm.functions.Function0

class LynxDataUpdateTask(
    val view: LynxView,
    val values: Map<String, Any>,
    val state: TemplateState2,
    val key: String,
) : Function0<Unit> {
    override fun invoke(): Unit {
        view.updateData(values)
        val monitorData = LynxDataCenter.buildMonitorData(state, state.snapshot?.data)
        TaskQueue3.update(key) { monitorData }
    }
}
