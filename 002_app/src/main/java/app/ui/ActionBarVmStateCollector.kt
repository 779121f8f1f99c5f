/*
 * Collects the panel view model's cancel-animation events into an emitter bound to this assembly,
 * inside a named trace section.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.im.actionbar.serviceimpl.ActionBarUIAssem

suspend fun ActionBarUIAssem.collectActionBarVmState() {
    TraceLogger.beginSection("ActionBarUIAssem@82b0.subscribeToActionBarVMState\$1")
    panelStateViewModel().cancelAnimations().collect(AssemEmitter(this, 113))
    TraceLogger.endSection("ActionBarUIAssem@82b0.subscribeToActionBarVMState\$1")
}
