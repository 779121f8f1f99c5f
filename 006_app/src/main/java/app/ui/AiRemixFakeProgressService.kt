/*
 * Keeps one shared simulated progress value per key, clamped to 1..99 and never lowered. When a
 * flow from createProgress is collected, it joins or creates the key's ProgressTicker under the
 * tickers lock, raises its reference count and emits the ticker's StateFlow. Cancelling that
 * collector calls release. startTicker runs one background loop per ticker once both estimate and
 * start time are positive. The loop raises the value from computeProgress every second, or every
 * three seconds once the result reports stop. updateParams only refreshes tickers that already
 * exist and may start their loop; clearKey drops the entry, which ends the loop on its next pass.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class AiRemixFakeProgressService: MessageReporter {
    /**
     * SupervisorJob keeps a failure in one ticker loop from cancelling the other loops launched in
     * this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Read by both callers and ticker coroutines, so map access and any change to a ticker's
     * params, refCount or tickerActive happen inside synchronized(tickers).
     */
    private val tickers = HashMap<String, ProgressTicker>()

    // 进度范围限制：最小 1，最大 99
    private val minProgress = 1
    private val maxProgress = 99

    override fun updateParams(
        estimateTimeMs: Long?,
        startTimeMs: Long?,
        lastProgress: Int,
        key: String
    ) {
        // Example: a lastProgress of 0 becomes 1, and 150 becomes 99.
        val progress = lastProgress.coerceIn(minProgress, maxProgress)
        val params = ProgressParams(estimateTimeMs, startTimeMs, progress)

        // A key with no ticker in the map is ignored, so only keys already being collected through
        // createProgress can be updated.
        val ticker = synchronized(tickers) {
            tickers[key]?.also { it.params = params }
        } ?: return

        val now = System.currentTimeMillis()
        val computed = computeProgress(params, now)
        val currentDisplay = ticker.progress.value
        // Takes the highest of the shown, reported and computed values, so the display never moves
        // back. Example: shown 40, reported 30 and computed 55 give 55.
        val nextDisplay = maxOf(currentDisplay, progress, computed.progress)
        if (nextDisplay != currentDisplay) {
            ticker.progress.value = nextDisplay
            ALog.d(
                TAG,
                "updateParams.progressChanged key=$key progress:$currentDisplay->$nextDisplay computed=${computed.progress} stop=${computed.stop}"
            )
        }
        // Launches the loop only if the new params now carry a positive estimate and start time
        // and no loop is running yet.
        startTicker(key, ticker)
    }

    override fun getProgress(key: String): Int? {
        synchronized(tickers) {
            val ticker = tickers[key] ?: return null
            return ticker.progress.value
        }
    }

    override fun createProgress(
        lastProgress: Int,
        status: Int?,
        estimateTimeMs: Long?,
        startTimeMs: Long?,
        key: String
    ): Flow<Int> {
        val progress = lastProgress.coerceIn(minProgress, maxProgress)
        // Any known status other than PROCESSING gets a one-shot flow of the clamped value with no
        // ticker; a null status is handled like processing.
        val isPending = status != null && status != MessageStatus.PROCESSING.getType()
        return if (isPending) {
            flow {
                emit(progress)
            }.distinctUntilChanged()
        } else {
            val params = ProgressParams(estimateTimeMs, startTimeMs, progress)
            flow {
                // 同一 key 共享一个 ticker，按引用计数释放
                val ticker = synchronized(tickers) {
                    val existing = tickers[key]
                    if (existing != null) {
                        existing.refCount = existing.refCount + 1
                        existing.params = params
                        existing
                    } else {
                        ProgressTicker(params, MutableStateFlow(params.lastProgress)).also { tickers[key] = it }
                    }
                }
                startTicker(key, ticker)
                try {
                    // A StateFlow never completes, so this suspends until the collector is
                    // cancelled; finally then drops this collector's reference.
                    emitAll(ticker.progress)
                } finally {
                    release(key)
                }
            }.distinctUntilChanged()
        }
    }

    override fun clearKey(key: String) {
        val removed = synchronized(tickers) { tickers.remove(key) != null }
        if (removed) {
            ALog.i(TAG, "clearKey key=$key")
        }
    }

    fun startTicker(key: String, ticker: ProgressTicker) {
        val shouldStart = synchronized(tickers) {
            val params = ticker.params
            // The flag is checked and set under the lock, so two concurrent callers cannot launch
            // two loops for the same ticker.
            if (ticker.tickerActive) return@synchronized false
            val estimate = params.estimateTimeMs
            val start = params.startTimeMs
            if (estimate == null || start == null) return@synchronized false
            if (estimate <= 0L || start <= 0L) return@synchronized false
            ticker.tickerActive = true
            true
        }
        if (!shouldStart) return
        ALog.i(TAG, "ticker.start key=$key refCount=${ticker.refCount}")
        scope.launch {
            var lastStop = false
            while (true) {
                // Re-reads the map on every pass, so a key removed by clearKey ends the loop, and
                // params changed by updateParams are picked up.
                val activeTicker = synchronized(tickers) { tickers[key] } ?: return@launch
                val params = synchronized(tickers) { activeTicker.params }
                val now = System.currentTimeMillis()
                val computed = computeProgress(params, now)
                val current = activeTicker.progress.value
                // The loop only raises the value; a lower computed result leaves the current one
                // in place.
                val next = maxOf(current, computed.progress)
                if (next != current) {
                    activeTicker.progress.value = next
                    ALog.d(
                        TAG,
                        "ticker.tick key=$key progress:$current->$next stop=${computed.stop}"
                    )
                }
                val stop = computed.stop
                if (stop != lastStop) {
                    lastStop = stop
                    ALog.i(TAG, "ticker.stopChanged key=$key progress=$next stop=$stop")
                }
                val delayMillis = if (stop) 3000L else 1000L
                delay(delayMillis)
            }
        }
    }

    fun release(key: String) {
        var prev = 0
        var next = 0
        var tickerActive = false
        var shouldRemove = false
        synchronized(tickers) {
            val ticker = tickers[key] ?: return
            prev = ticker.refCount
            next = prev - 1
            ticker.refCount = next
            tickerActive = ticker.tickerActive
            // A ticker whose loop has been started stays in the map even at zero references; only
            // clearKey removes it then.
            shouldRemove = next <= 0 && !tickerActive
            if (shouldRemove) tickers.remove(key)
        }
        ALog.i(
            TAG,
            "release key=$key refCount:$prev->$next tickerActive=$tickerActive removed=$shouldRemove"
        )
    }

    companion object {
        private const val TAG = "AIRemixFakeProgressService"

        fun computeProgress(params: ProgressParams, now: Long): ProgressResult {
            return ProgressCalculator.compute(params.estimateTimeMs, now, params.lastProgress, params.startTimeMs)
        }
    }
}
