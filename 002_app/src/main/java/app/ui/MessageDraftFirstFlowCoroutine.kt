/*
 * Forwards each animTextStickerView value from the draft view model to an AssemEmitter bound to
 * the assem.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.draft.MessageDraftAssem

suspend fun messageDraftFirstFlowCoroutine(assem: MessageDraftAssem) {
    TraceLogger.begin("MessageDraftAssem@734c.onParentViewCreated\$1")
    // Collecting this flow never completes normally.
    assem.getViewModel().animTextStickerView.collect(AssemEmitter(assem, 61))
}
