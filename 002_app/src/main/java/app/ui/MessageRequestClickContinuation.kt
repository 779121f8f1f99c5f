/*
 * Suspends for two seconds, then restores long-click handling on the receiver view, bracketed by
 * trace calls.
 */
package app.ui

import android.view.View
import kotlinx.coroutines.delay

suspend fun View.messageRequestClickContinuation() {
    TraceLogger.begin("MessageRequestCellActionHandler@c309.onClick$1")
    delay(2000L)
    setLongClickable(true)
    TraceLogger.end("MessageRequestCellActionHandler@c309.onClick$1")
}
