/*
 * Routes three callbacks through one Runnable keyed by taskIndex: 0 processes a server-driven UI
 * response on an SDUINetworkHandler, 1 steps a manual playback loop for an AnimatedEmojiDrawable,
 * and 2 forwards metrics to PerformanceController. The owner, data and startTime fields are
 * reinterpreted for each task, so the caller must pair the index with matching types. The tick
 * task reposts this same instance. It keeps looping until the drawable no longer holds it as
 * activeTicker or a time limit is reached.
 */
package tasks

import android.os.SystemClock
import app.ui.AnimatedEmojiDrawable
import app.ui.EmojiSpanFactory
import app.ui.ExceptionFilter
import app.ui.SDUIMessage
import app.ui.SDUINetworkHandler
import app.ui.SduiEvent
import app.ui.SduiParser
import app.ui.TimingConfig
import app.ui.TimingReporter
import app.ui.TraceLogger
import app.ui.ViewUtils
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.lynx.tasm.performance.PerformanceController

class DispatchRunnable(
    @JvmField var owner: Any?,
    @JvmField var data: Any?,
    @JvmField var startTime: Long,
    @JvmField val taskIndex: Int
) : Runnable {
    override fun run() {
        when (taskIndex) {
            0 -> runHandleRenderMessage()
            1 -> runTick()
            2 -> runPerformance()
            else -> Unit
        }
    }

    override fun toString(): String = "${taskIndex}_${super.toString()}"

    fun runHandleRenderMessage() {
        val self = owner as SDUINetworkHandler
        val msg = data as SDUIMessage?
        TraceLogger.begin("SDUINetworkHandler@66f6.handleRenderMsg\$1L")
        // runCatching catches failures in this block, including the non-null assertions. Instead
        // of rethrowing them, it emits an SduiEvent with code -5 that carries the exception
        // message.
        runCatching {
            self.rendered = true
            val timer = self.context.timer
            // The response time is stamped from the owner's timing state before any decoding.
            timer.responseTimestamp = timer.owner.timingState.currentTimestamp
            // Report the first response only once
            if (!timer.firstResponseReported) {
                timer.firstResponseReported = true
                timer.reportStage(-1, -1, "first_response")
            }
            // Each positive config value records the matching start timestamp held on the handler.
            if (TimingConfig.decodeEnabled > 0L) {
                TimingReporter.record(self.decodeStart)
            }
            if (TimingConfig.parseEnabled > 0L) {
                TimingReporter.record(self.parseStart)
            }
            if (TimingConfig.parseEnabled > 0L) {
                TimingReporter.record(self.dispatchStart)
            }
            // A message of kind "string" skips parsing: its bytes are decoded as UTF-8 and emitted
            // as event -4. A null msg fails this comparison and falls through.
            if (msg?.kind == "string") {
                self.sink.emit(SduiEvent(-4, String(msg!!.bytes!!, Charsets.UTF_8)))
                return@runCatching
            }
            System.currentTimeMillis()
            // Other messages are decoded with their own encoding and parsed as a polling response,
            // and the result goes to handleResponse together with startTime. A null message or
            // null bytes ends the task here.
            if (msg != null) {
                val bytes = msg.bytes
                if (bytes != null) {
                    val parsed = SduiParser.parsePolling(SDUINetworkHandler.decode(msg.encoding, bytes))
                    System.currentTimeMillis()
                    msg.bytes!!.size
                    self.handleResponse(parsed, startTime)
                }
            }
        }.exceptionOrNull()?.let {
            self.sink.emit(SduiEvent(-5, it.message))
        }
        TraceLogger.end("SDUINetworkHandler@66f6.handleRenderMsg\$1L")
    }

    fun runTick() {
        TraceLogger.begin("EmojiSpanFactory\$NewEmojiDrawable@b544.startManualPlay\$ticker\$1")
        try {
            tick()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("EmojiSpanFactory\$NewEmojiDrawable@b544.startManualPlay\$ticker\$1")
    }

    fun runPerformance() {
        val host = owner as PerformanceController
        @Suppress("UNCHECKED_CAST")
        val metrics = data as Map<String, Float>
        // Task 2 only casts and forwards, so data must be a map of String keys to Float values.
        PerformanceController.LJIIIIZZ(host, startTime, metrics)
    }

    fun tick() {
        val self = owner as AnimatedEmojiDrawable
        // A stale ticker stops here: if another ticker has replaced this one, this instance
        // neither redraws nor reposts.
        if (self.activeTicker !== this) return
        self.invalidateSelf()
        self.hostView?.get()?.invalidate()
        val drawable = data as AnimatedDrawable2
        val duration = drawable.LIZLLL()
        val elapsed = SystemClock.uptimeMillis() - startTime
        // The tick reposts every 16 ms while elapsed time is within the duration, or with no
        // duration limit when duration is 0 or less, always under a 15 s cap. For example,
        // duration 2000 stops after about 2000 ms, and duration 0 stops at 15000 ms.
        if ((duration <= 0L || elapsed < duration) && elapsed < 15_000L) {
            ViewUtils.postDelayed(16L, EmojiSpanFactory.mainHandler, this)
        } else {
            // When either limit is reached, finishPlayback is called with this drawable, which
            // ends the loop.
            self.finishPlayback(drawable)
        }
    }
}
