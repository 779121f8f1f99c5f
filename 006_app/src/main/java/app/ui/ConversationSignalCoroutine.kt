/*
 * Registers a listener built from this provider and the downstream producer with the message
 * store, keeps it there until the producer closes, then removes it.
 */
package app.ui

import com.ss.android.ugc.tools.aichateditor.history.AIChatEditorAutoCutFeatureProvider
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun AIChatEditorAutoCutFeatureProvider.ConversationSignalCoroutine(downstream: ProducerScope<Unit>) {
    val listener = AutoCutConversationListener(this, downstream)
    ImMessageStore.get()?.addConversationObserver(listener)
    // awaitClose suspends until the channel is closed or cancelled, so the observer is registered
    // only while someone collects.
    downstream.awaitClose {
        ImMessageStore.get()?.removeConversationObserver(listener)
    }
}
