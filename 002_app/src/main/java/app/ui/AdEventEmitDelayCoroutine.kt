/*
 * Waits delayMs when it is positive, then emits the event into the channel.
 */
package app.ui

import kotlinx.coroutines.delay

/**
 * 发射延迟广告事件
 */
suspend fun AdEventFlow.emitDelay(event: AdEvent2, delayMs: Long) {
    if (delayMs > 0) delay(delayMs)
    channel.emit(event)
}
