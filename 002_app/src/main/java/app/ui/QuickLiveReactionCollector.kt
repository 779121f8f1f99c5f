/*
 * Collects the chat view model's long-press flow into a SwitchCollector bound to the assem, inside
 * a trace section. Because collect suspends until the flow completes, the section ends only after
 * that.
 */
package app.ui

import Y.SwitchCollector

import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.ChatLongPressVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.QuickLiveReactionVideoAssem

class QuickLiveReactionCollector(private val assem: QuickLiveReactionVideoAssem) {
    suspend fun collectLongPress() {
        TraceLogger.beginSection("QuickLiveReactionVideoAssem@2721.onViewCreated$5")
        (assem.chatViewModelLazy.value as ChatLongPressVM).longPressFlow
            .collect(SwitchCollector(assem, 27))
        TraceLogger.endSection("QuickLiveReactionVideoAssem@2721.onViewCreated$5")
    }
}
