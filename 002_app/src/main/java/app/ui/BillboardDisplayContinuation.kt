/*
 * Waits one second, then posts a billboard event: receiver 0 gives visible, any other value
 * hidden.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun Int.billboardDisplayContinuation() {
    TraceLogger.begin("BillboardPCDisplayHelper@3037.displayBillboard$1$1$1")
    delay(1000L)
    EventBus_post(BillboardEvent(isVisible = this == 0))
    TraceLogger.end("BillboardPCDisplayHelper@3037.displayBillboard$1$1$1")
}
