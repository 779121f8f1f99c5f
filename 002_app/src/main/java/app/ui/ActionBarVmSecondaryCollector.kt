/*
 * Collects the panel view model's hidden-height events into an emitter bound to this assembly,
 * inside a named trace section.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.im.actionbar.serviceimpl.ActionBarUIAssem

suspend fun ActionBarUIAssem.collectActionBarVmSecondary() {
    TraceLogger.beginSection("ActionBarUIAssem@82b0.subscribeToActionBarVMState\$4")
    panelStateViewModel().hiddenHeightEvents().collect(AssemEmitter(this, 116))
    TraceLogger.endSection("ActionBarUIAssem@82b0.subscribeToActionBarVMState\$4")
}
