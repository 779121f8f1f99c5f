/*
 * Collects the panel view model's panel-type flow into an emitter bound to this display manager,
 * inside a named trace section that closes after collect returns.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.im.actionbar.common.display.ActionBarCommonDisplayManagerAssem

suspend fun ActionBarCommonDisplayManagerAssem.collectPanelState() {
    TraceLogger.beginSection("ActionBarCommonDisplayManagerAssem@8560.subscribeToPanelState\$1")
    panelStateVm.value.panelTypeFlow.collect(AssemEmitter(this, 2))
    TraceLogger.endSection("ActionBarCommonDisplayManagerAssem@8560.subscribeToPanelState\$1")
}
