/*
 * Opens a trace section, then collects the assem's layout callback flow into an emitter bound to
 * the assem; if collection ever returns, an exception is thrown.
 */
package app.ui

import com.ss.android.ugc.aweme.input.DynamicCameraInputBtnAssem
import Y.AssemEmitter

suspend fun dynamicCameraInputCoroutine(assem: DynamicCameraInputBtnAssem) {
    TraceLogger.beginSection("DynamicCameraInputBtnAssem@563f.onActualViewCreated$4")
    // The collected flow never completes normally
    LayoutCallbackProvider.observe(assem).collect(AssemEmitter(assem, 184))
    throw AppRuntimeException()
}
