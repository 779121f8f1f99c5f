/*
 * Handles strategy 2, the push for a switch from wifi to cellular or no network.
 * NetworkChangeListener keeps currentType and lastChangeTs current; a foreground event stores the
 * type as backgroundNetworkType. A later background event compares them, and only a wifi
 * foreground followed by an offline switch inside the configured window launches a gated job that
 * records a push delay. stopStrategy2 removes the subscription and observer and resets the shared
 * fields.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import java.util.concurrent.atomic.AtomicBoolean

internal object Strategy2Trigger {
    val logger = ColdCacheModeTag("push_S2Trigger")
    /**
     * stopStrategy2 runs its teardown only when it flips this from true to false.
     */
    private val observing = AtomicBoolean(false)
    /**
     * Written by NetworkChangeListener and read by the background consumer, hence volatile; 0
     * means no offline switch since the last foreground.
     */
    @Volatile var lastChangeTs = 0L
    @Volatile private var backgroundNetworkType = ""
    @Volatile var currentType = ""
    @Volatile private var backgroundDisposable: Disposable3? = null
    private val networkObserver = NetworkChangeListener()

    /**
     * Wifi is checked first, so a device reporting both counts as wifi.
     */
    fun currentNetworkType(): String {
        val context = AppContextHolder3.getContext()
        return when {
            NetworkUtils2.isWifi(context) -> "wifi"
            NetworkUtils2.isCellular(context) -> "cellular"
            else -> "none"
        }
    }

    private object Strategy2RegisterListener : Consumer2<Any?> {
        override fun accept(t: Any?) {
            ActivityStack3.enter("Strategy2Trigger@70f5.register\$2")
            val event = t as BackgroundEvent
            if (event.isBackground) {
                val isOfflineType = currentType == "cellular" || currentType == "none"
                // 只有从 WiFi 切换到移动网络或无网络时才触发
                if (!isOfflineType || backgroundNetworkType != "wifi") {
                    logger.post { "[S2] skip: no switch from wifi to cellular or none" }
                } else {
                    val settings = OfflinePushSettingsHolder.getSettings().strategy2SignalWindowSec
                    // Negative and zero windows both end as disabled, through two branches that
                    // log the same message.
                    if (settings >= 0) {
                        val windowSec = settings
                        if (windowSec > 0) {
                            val duration = System.currentTimeMillis() - lastChangeTs
                            // A zero lastChangeTs is rejected; otherwise, with a 180 s window, a
                            // switch 60000 ms ago qualifies and one 200000 ms ago does not.
                            if (lastChangeTs > 0L && duration <= windowSec * 1000L) {
                                // Only none gets its own reason; cellular maps to
                                // wifi_to_cellular.
                                val reason = if (currentType == "none") "wifi_to_none" else "wifi_to_cellular"
                                ApiHost.launch(PushPreScheduleGate.preScheduleGate, 2) { value ->
                                    ActivityStack3.enter("Strategy2Trigger@70f5.onBackground\$4")
                                    val gateResult = PushFrequencyGate.checkPushAllowed(2, value)
                                    when (gateResult) {
                                        is TimeDeclaration -> {
                                            // 记录延迟时间
                                            val delayMs2 = OfflinePushSettingsHolder.getSettings().pushDelayMs
                                            val delay2 = if (delayMs2 < 0) 0L else delayMs2
                                            PushCounter.recordDelay(2, delay2, reason)

                                            logger.post(Strategy2Event(reason, duration, windowSec))
                                        }
                                        is RejectResult -> {
                                            logger.post { "[S2] push rejected $gateResult value=$value" }
                                        }
                                    }
                                    ActivityStack3.exit("Strategy2Trigger@70f5.onBackground\$4")
                                }
                            } else {
                                logger.post { "[S2] network change ${duration}ms ago is outside window ${windowSec}s" }
                            }
                        } else {
                            logger.post { "[S2] signal window disabled" }
                        }
                    } else {
                        logger.post { "[S2] signal window disabled" }
                    }
                }
            } else {
                // Snapshots the type at foreground so the next background event can tell whether
                // the user left wifi, and zeroes the change time so earlier switches do not count.
                backgroundNetworkType = currentNetworkType()
                lastChangeTs = 0L
                PushReconciler.clearStrategy(2)
                PushCounter.reset(2)
                PushShower.cancelByStrategy(2)
            }
            ActivityStack3.exit("Strategy2Trigger@70f5.register\$2")
        }
    }

    fun stopStrategy2() {
        if (!observing.compareAndSet(true, false)) return
        runCatching { backgroundDisposable?.dispose() }.onFailure {
            logger.error("[S2] dispose backgroundDisposable failed $it")
        }
        backgroundDisposable = null
        runCatching {
            pluggableSpi(INetworkStateService::class.java)?.removeNetworkChangeObserver(networkObserver)
        }.onFailure {
            logger.error("[S2] remove network observer failed $it")
        }
        // With these cleared, a restarted strategy skips until a new foreground event records a
        // type.
        backgroundNetworkType = ""
        currentType = ""
        lastChangeTs = 0L
        logger.post { "[S2] stopped" }
    }
}
