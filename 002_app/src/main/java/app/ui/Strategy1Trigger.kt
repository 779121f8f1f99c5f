/*
 * Handles strategy 1, the bad-signal offline push. On a background event it measures time since
 * the start recorded in BackgroundState2, and within the configured window it launches a gated job
 * that records a push delay and clears that start. A foreground event clears strategy 1's
 * reconciler state, counter and notification and resets the shared background fields.
 * stopStrategy1 disposes the background subscription.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

internal object Strategy1Trigger {
    private val logger = ColdCacheModeTag("push_S1Trigger")
    /**
     * Lets stopStrategy1 dispose only on a true-to-false transition; repeat calls return at once.
     */
    private val running = AtomicBoolean(false)
    @Volatile private var backgroundDisposable: Disposable3? = null

    private object Strategy1RegisterListener : Consumer2<Any?> {
        override fun accept(t: Any?) {
            ActivityStack3.enter("Strategy1Trigger@dc34.register\$1")
            val event = t as BackgroundEvent
            if (event.isBackground) {
                val bgTime = BackgroundState2.startTimeMillis
                val settings = OfflinePushSettingsHolder.getSettings().strategy1BadSignalWindowSec
                // Negative window settings are clamped to 0, which the branch below treats as
                // disabled.
                val windowSec = if (settings < 0) 0 else settings
                
                // A zero start time means no background start is recorded, so the event is ignored
                // without logging.
                if (bgTime > 0) {
                     if (windowSec > 0) {
                         val duration = System.currentTimeMillis() - bgTime
                         // Example: with a 180 s window, 200000 ms elapsed exceeds 180000 ms and
                         // is skipped, while 90000 ms goes on to the gate.
                         if (duration > windowSec * 1000L) {
                             logger.post { "[S1] background duration ${duration}ms exceeds window ${windowSec}s" }
                         } else {
                             val pushKey = BackgroundState2.pushKey
                             val type = "bad_signal_$pushKey"
                             // The gate result arrives later; duration, key and type used inside
                             // are the values captured at this event.
                             ApiHost.launch(PushPreScheduleGate.preScheduleGate, 1) { value ->
                                 ActivityStack3.enter("Strategy1Trigger@dc34.onBackground\$3")
                                 val gateResult = PushFrequencyGate.checkPushAllowed(1, value)
                                 when (gateResult) {
                                     is TimeDeclaration -> {
                                         // 记录延迟时间
                                         val delayMs = OfflinePushSettingsHolder.getSettings().pushDelayMs
                                         val delay = if (delayMs < 0) 0L else delayMs
                                         PushCounter.recordDelay(1, delay, type)
                                         
                                         logger.post(Strategy1Event(windowSec, type, duration, pushKey))
                                         // Clearing the start and key after an accepted push means
                                         // a later background event without a new start fails the
                                         // bgTime check and does nothing.
                                         BackgroundState2.startTimeMillis = 0L
                                         BackgroundState2.pushKey = ""
                                     }
                                     is RejectResult -> {
                                         logger.post { "[S1] push rejected $gateResult value=$value" }
                                     }
                                 }
                                 ActivityStack3.exit("Strategy1Trigger@dc34.onBackground\$3")
                             }
                         }
                     } else {
                         logger.post { "[S1] bad signal window disabled" }
                     }
                }
            } else {
                // Back in the foreground, strategy 1's reconciler entry, counter and any shown
                // notification are dropped before the shared start time and key are zeroed.
                PushReconciler.clearStrategy(1)
                PushCounter.reset(1)
                PushShower.cancelByStrategy(1)
                BackgroundState2.startTimeMillis = 0L
                BackgroundState2.pushKey = ""
            }
            ActivityStack3.exit("Strategy1Trigger@dc34.register\$1")
        }
    }

    fun stopStrategy1() {
        if (!running.compareAndSet(true, false)) return
        runCatching { backgroundDisposable?.dispose() }.onFailure {
            logger.error("[S1] dispose backgroundDisposable failed $it")
        }
        backgroundDisposable = null
        logger.post { "[S1] stopped" }
    }
}
