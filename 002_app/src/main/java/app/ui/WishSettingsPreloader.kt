/*
 * Owns two DeferredValue instances, one for settings and one for gift pages, and starts both
 * fetches from load or reload. The observe methods pass callbacks to the matching value, and the
 * first observe also reports how far the preload had got. The room id and enter_from value are
 * read once, at construction.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.viewer_picks.model.GetSettingsResponse
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.internal.AwS582S0100000_17_I1

/**
 * Preloads the viewer wishes settings and the gift page list, and reports when the
 * preload starts and in which state it was when first consumed.
 */
class WishSettingsPreloader(
    dataChannel: DataChannel?,
    enterFrom: EnterFrom3?,
    reportStart: Boolean,
) : WishSettingsSource {

    /**
     * The room id is 0 when there is no data channel or no Room in it.
     */
    val roomId: Long =
        (dataChannel?.Rk0(RoomChannel::class.java) as Room?)?.id ?: 0L
    val enterFrom: String = ClickEventReporter.resolveEnterFrom(enterFrom)
    val reportStart: Boolean = reportStart

    val settings = DeferredValue<GetSettingsResponse.Data>()
    val giftPages = DeferredValue<List<GiftPage>>()

    // Set while the consume event is still to be reported; only used when reporting is enabled.
    val pendingConsumeReport = AtomicBoolean(reportStart)
    /**
     * The start event and the start timestamp are limited to the first load.
     */
    var loadStarted = false
    var preloadStartMillis: Long = 0L

    override fun load() {
        if (!loadStarted) {
            loadStarted = true
            preloadStartMillis = SystemClock.elapsedRealtime()
            if (reportStart) {
                val event = LiveEventLogger.create("livesdk_viewer_wishes_settings_preload_start")
                event.addParam(enterFrom, "enter_from")
                event.send()
            }
        }
        // DeferredValue.start does nothing while a fetch is in flight or done, so repeated load
        // calls do not fetch again.
        AwS582S0100000_17_I1(this@WishSettingsPreloader, 44).also {
            settings.start(it)
        }
        AwS582S0100000_17_I1(this@WishSettingsPreloader, 43).also {
            giftPages.start(it)
        }
    }

    override fun reload() {
        // Resetting before start is required, because start ignores a value that is already
        // started or ready. The start timestamp and the consume flag are kept.
        settings.reset()
        giftPages.reset()
        AwS582S0100000_17_I1(this@WishSettingsPreloader, 44).also {
            settings.start(it)
        }
        AwS582S0100000_17_I1(this@WishSettingsPreloader, 43).also {
            giftPages.start(it)
        }
    }

    override fun observeSettings(
        onSuccess: AwS387S0200000_22_I1,
        onError: AwS556S0100000_22_I1,
    ) {
        reportConsume()
        settings.whenReady(onSuccess, onError)
    }

    override fun observeGiftPages(
        onSuccess: AwS387S0200000_22_I1,
        onError: AwS556S0100000_22_I1,
    ) {
        reportConsume()
        giftPages.whenReady(onSuccess, onError)
    }

    fun reportConsume() {
        // compareAndSet reports at most once; when reportStart is false the flag starts false, so
        // nothing is sent.
        if (!pendingConsumeReport.compareAndSet(true, false)) return
        val result = when {
            // Failure is checked first: settings ready with gift pages failed gives
            // preload_failed.
            settings.isFailed() || giftPages.isFailed() -> STATE_FAILED
            settings.isReady() && giftPages.isReady() -> STATE_READY
            else -> STATE_IN_FLIGHT
        }
        // A zero start time means load never ran, so 0 is reported instead of the raw clock.
        val since = if (preloadStartMillis > 0L) {
            SystemClock.elapsedRealtime() - preloadStartMillis
        } else {
            0L
        }
        val event = LiveEventLogger.create("livesdk_viewer_wishes_settings_preload_consume")
        event.addParam(enterFrom, "enter_from")
        event.addParam(result, "result")
        event.addParam(since, "time_since_preload_start_ms")
        event.send()
    }

    companion object {
        const val DEFAULT_STATE = 0
        private const val STATE_IN_FLIGHT = "hit_in_flight"
        private const val STATE_READY = "hit_ready"
        private const val STATE_FAILED = "preload_failed"
    }
}
