/*
 * Collects the message draft state flow with a DraftCollector that carries the extra content to
 * put into the input.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.extrainput.ExtraInputContentProcessAssem
import lambdas.DraftCollector

private suspend fun ExtraInputContentProcessAssem.putExtraMessageToInput(content: String) {
    TraceLogger.begin("ExtraInputContentProcessAssem@fe20.putExtraMessageToInput$2$1")
    messageDraftVM.value.draftState.collect(DraftCollector(this, content, 0))
    // This end trace runs only when collect returns.
    TraceLogger.end("ExtraInputContentProcessAssem@fe20.putExtraMessageToInput$2$1")
}
