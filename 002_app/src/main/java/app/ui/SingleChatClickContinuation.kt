/*
 * Re-enables long clicks on the receiver view after a two-second suspension, wrapped in a trace
 * section.
 */
package app.ui

import android.view.View
import kotlinx.coroutines.delay

suspend fun View.singleChatClickContinuation() {
    TraceLogger.begin("SingleChatCellActionHandler@7738.onClick$1")
    delay(2000L)
    setLongClickable(true)
    TraceLogger.end("SingleChatCellActionHandler@7738.onClick$1")
}
