package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

class ElapsedTimer2(@Suppress("UNUSED_PARAMETER") flags: Int) {
    @JvmField var accumulated = 0L
    @JvmField var baseAccumulated = false
    @JvmField var startedAt: Long? = null
    @JvmField val lock = Any()
    @Suppress("UNCHECKED_CAST")
    @JvmField val clock: Function0<Long> = AFwS141S0000000_20_I1.`get$arr$`(740) as Function0<Long>
    @JvmField val monotonic = MonotonicClock2()

    fun reset() {
        synchronized(lock) {
            accumulated = 0L
            if (startedAt != null) {
                startedAt = clock.invoke()
            }
            MonotonicClock2.saveElapsed(0L)
        }
    }

    fun elapsedMs(): Long {
        synchronized(lock) {
            val started = startedAt
            return if (started == null) accumulated else accumulated + (clock.invoke() - started)
        }
    }

    // Adds the saved elapsed time once, then starts a new interval if none is running
    fun start() {
        synchronized(lock) {
            if (!baseAccumulated) {
                val saved = MonotonicClock2.savedElapsed()
                accumulated += if (saved < 0L) 0L else saved
                baseAccumulated = true
            }
            if (startedAt != null) return
            startedAt = clock.invoke()
        }
    }
}
