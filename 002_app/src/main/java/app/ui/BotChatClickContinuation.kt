/*
 * Suspends two seconds, then makes the receiver view long-clickable again, wrapped in a trace
 * section.
 */
package app.ui

import android.view.View
import kotlinx.coroutines.delay

suspend fun View.botChatClickContinuation() {
    TraceLogger.begin("BotChatCellActionHandler@f9c2.onClick$1")
    delay(2000L)
    setLongClickable(true)
    TraceLogger.end("BotChatCellActionHandler@f9c2.onClick$1")
}
