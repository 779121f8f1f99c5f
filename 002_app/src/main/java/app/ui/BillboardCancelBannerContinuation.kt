/*
 * Suspends for one second, then posts a billboard event that always marks it visible, inside a
 * trace section.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun billboardCancelBannerContinuation() {
    TraceLogger.begin("BillboardPCDisplayHelper@3037.cancelBanner$2")
    delay(1000L)
    EventBus_post(BillboardEvent(isVisible = true))
    TraceLogger.end("BillboardPCDisplayHelper@3037.cancelBanner$2")
}
