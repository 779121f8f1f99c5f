/*
 * Two seconds after being called, re-enables long clicks on the receiver view, inside a trace
 * section.
 */
package app.ui

import android.view.View
import kotlinx.coroutines.delay

suspend fun View.groupChatClickContinuation() {
    TraceLogger.begin("GroupChatCellActionHandler@f3f4.onClick$1")
    delay(2000L)
    setLongClickable(true)
    TraceLogger.end("GroupChatCellActionHandler@f3f4.onClick$1")
}
