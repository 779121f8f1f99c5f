/*
 * Runs at most one sampled profiling session at a time, keyed by a message id, with all state held
 * globally in this object. startSession may first block, then samples against a percentage. If
 * sampled in, it claims running with compare-and-set, stores the key and starts the profiler.
 * stopSession releases running and attaches extras to the profiler. It stops the profiler and
 * clears the key only when the stored key equals the target key.
 */
package app.ui

import android.os.Build
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Session Recorder
 * 按消息 id 采样记录的会话
 */
object SessionRecorder {

    @JvmField
    var sessionKey: String? = null

    @JvmField
    var profiler: ProfilerHandle? = null

    @JvmField
    var extra3: String? = null

    @JvmField
    var recyclerRef: WeakReference<PowerListView>? = null

    @Volatile
    @JvmField
    var collecting: Boolean = false

    @JvmField
    val running = AtomicBoolean(false)

    @JvmField
    val listeners = ArrayList<(Boolean) -> Boolean>()

    /**
     * 启动新的会话
     */
    @JvmStatic
    fun startSession(key: String?) {
        // On API 24 to 34, a throttle flag with bit 0b10 set blocks the calling thread for 1 s
        // before sampling.
        if (Build.VERSION.SDK_INT in 24..34) {
            val throttleFlag = (ThrottleFlag.lazyFlag.value as Number).toInt()
            if (throttleFlag and 0b10 != 0) {
                SleepHelper.sleep(1000L)
            }
        }

        // nextInt(100) yields 0 to 99. A rate of 30 starts about 30 in 100 calls, 0 never starts
        // one, and 100 or more always does.
        if (RandomHolder.Default.nextInt(100) < (SampleRateFlag.lazyFlag.value as Number).toInt()) {
            // While a session is running, a further start is ignored and the first key is kept.
            if (running.compareAndSet(false, true)) {
                sessionKey = key
                profiler?.start()
            }
        }
    }

    /**
     * 停止会话
     * streamFlag 的 1/2/4 位分别重置 key / extra1 / extra2
     */
    @JvmStatic
    fun stopSession(
        key: String?,
        extra1: String?,
        extra2: String?,
        streamFlag: Int
    ) {
        var targetKey = key
        var firstExtra = extra1
        var secondExtra = extra2
        // Example: streamFlag 8 sets none of bits 1, 2 or 4, so all three values pass through
        // unchanged. A value of 5 nulls the key and turns secondExtra into an empty string.
        if (streamFlag and 1 != 0) {
            targetKey = null
        }
        if (streamFlag and 2 != 0) {
            firstExtra = null
        }
        if (streamFlag and 4 != 0) {
            secondExtra = ""
        }

        // With the feature flag on, a stop for a different key than the running one returns early
        // and leaves running set.
        if ((ChatFeatureFlags.featureValue.value as Boolean) && targetKey != null) {
            val current = sessionKey
            if (current != null && current != targetKey) {
                return
            }
        }

        if (running.compareAndSet(true, false)) {
            firstExtra?.let { profiler?.put("extra1", it) }
            secondExtra?.let { profiler?.put("extra2", it) }
            if (ChatFlag.isEnabled()) {
                extra3?.let { profiler?.put("extra3", it) }
            }
            // When the keys differ here, running is already cleared but the profiler is not
            // stopped and sessionKey keeps its value.
            if (sessionKey == targetKey) {
                profiler?.stop()
                sessionKey = null
                if (ChatFlag.isEnabled()) {
                    extra3 = null
                }
            }
        }
    }
}
