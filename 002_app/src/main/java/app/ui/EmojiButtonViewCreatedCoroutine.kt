/*
 * Feeds each value from the assem's panel-type flow into an AssemEmitter bound to that assem,
 * after opening a trace section.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.internalshare.impl.ui.iminput.InternalShareEmojiButtonAssem

suspend fun emojiButtonViewCreatedCoroutine(assem: InternalShareEmojiButtonAssem) {
    TraceLogger.begin("InternalShareEmojiButtonAssem@92e3.onViewCreated\$1")
    // Collecting the panel flow never completes normally.
    assem.panelStateVM
        .panelTypeFlow
        .collect(AssemEmitter(assem, 85))
}
