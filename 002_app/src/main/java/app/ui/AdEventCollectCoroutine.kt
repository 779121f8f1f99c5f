/*
 * Suspends while collecting the channel, handing onEvent only events that are instances of type.
 */
package app.ui

import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter

/**
 * 按类型收集事件
 */
suspend fun AdEventFlow.collectAdEvent(type: Class<*>, onEvent: (AdEvent2) -> Unit) {
    channel.filter { type.isInstance(it) }.buffer().collect { event ->
        onEvent(event)
    }
}
