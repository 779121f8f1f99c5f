package app.ui

import kotlinx.coroutines.delay

internal suspend fun PendingDeepLinkLogLambda(eventName: String, delayMillis: Long, logFunction: () -> Unit) {
    // The trace messages are built but not passed on.
    "$eventName() start before delay"
    // logFunction runs only after delayMillis, and never if cancelled while waiting.
    delay(delayMillis)
    "$eventName() after delay logFunction"
    logFunction.invoke()
}
