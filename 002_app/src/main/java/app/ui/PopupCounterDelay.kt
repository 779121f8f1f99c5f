/*
 * Waits delayMillis and then sets dynamicPopupChecked to true; if the coroutine is cancelled
 * during the delay, the flag stays unset.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun PNSVideoPlayerListener.checkDynamicPopupCounterDelay() {
    TraceLogger.begin("PNSVideoPlayerListener@961f.checkDynamicPopupCounterDelay\$1")
    delay(this@checkDynamicPopupCounterDelay.delayMillis)
    this@checkDynamicPopupCounterDelay.dynamicPopupChecked = true
    TraceLogger.end("PNSVideoPlayerListener@961f.checkDynamicPopupCounterDelay\$1")
}
