/*
 * Forwards each beforeEdit value from the draft view model to an AssemEmitter bound to the assem,
 * after starting a trace.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.draft.MessageDraftAssem

suspend fun messageDraftSecondFlowCoroutine(assem: MessageDraftAssem) {
    TraceLogger.begin("MessageDraftAssem@734c.onParentViewCreated\$2")
    // Collecting this flow never completes normally.
    assem.getViewModel().beforeEdit.collect(AssemEmitter(assem, 62))
}
