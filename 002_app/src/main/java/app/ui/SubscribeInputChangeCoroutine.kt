/*
 * Collects the input field view model's inputChanges flow into an AssemEmitter bound to this
 * assem.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.extrainput.ExtraInputContentProcessAssem
import Y.AssemEmitter

private suspend fun ExtraInputContentProcessAssem.subscribeInputChange() {
    TraceLogger.begin("ExtraInputContentProcessAssem@fe20.subscribeInputChange$1")
    inputFieldVmLazy.value.inputChanges.collect(AssemEmitter(this, 160))
    // This end trace is reached only after collection finishes.
    TraceLogger.end("ExtraInputContentProcessAssem@fe20.subscribeInputChange$1")
}
