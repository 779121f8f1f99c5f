/*
 * Wraps the container's panel flow in a FlowBridge, passes it through _05lu.LJIILLIIL, and
 * collects the result into an AssemEmitter bound to the assem.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessagePanelContainerAssem

suspend fun inputContentReportingCoroutine(assem: IMQuickMessagePanelContainerAssem) {
    TraceLogger.begin("IMQuickMessagePanelContainerAssem@d041.wireInputContentReporting\$1")
    _05lu.LJIILLIIL(
        FlowBridge(assem.getContainer().panelFlow, 28))
        .collect(AssemEmitter(assem, 53))
    TraceLogger.end("IMQuickMessagePanelContainerAssem@d041.wireInputContentReporting\$1")
}
