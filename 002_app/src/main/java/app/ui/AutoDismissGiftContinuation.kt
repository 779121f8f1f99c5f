package app.ui

import kotlinx.coroutines.delay

/** Dismisses the gift view once its auto-dismiss delay has passed. */
suspend fun autoDismissGiftContinuation(gift: LiveGameSmallGiftView) {
    TraceLogger.beginSection("LiveGameSmallGiftView@22e4.handleAutoDismiss\$1")
    // The delay is read once when the wait starts.
    delay(gift.autoDismissDelay)
    gift.dismiss(true, false)
    TraceLogger.endSection("LiveGameSmallGiftView@22e4.handleAutoDismiss\$1")
}
