/*
 * Tracks how long recording has run, holding the total in nanoseconds and publishing milliseconds
 * through elapsedMs. pause() adds the current run to the total, preferring a positive value from
 * durationProvider over the time since startNanos, then clears running and cancels the job.
 * reset() pauses if needed and then clears the provider, job, total, elapsedMs and tick marker.
 * elapsedMsReadOnly and eventFlow refer to the same objects as elapsedMs and events.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobSupport;

import X._03Fd;
import X._03G1;
import X._03XZ;
import X._03iO;
import X._03iP;

public final class RecordingTimer {
    public static final int INITIAL_TICK = 0;
    /**
     * Total recorded nanoseconds from completed runs; while running is true, the current run is
     * not yet included.
     */
    public volatile long accumulatedNanos;
    public _03XZ job;
    public volatile Function0<Long> durationProvider;
    public final _03G1 elapsedMs = _03Fd.LIZ(0L);
    public final _03G1 elapsedMsReadOnly = this.elapsedMs;
    public int lastTickSecond = -1;
    public final _03iP events = _03iO.LIZIZ(0, 4, null, 5);
    public final _03iP eventFlow = this.events;
    public volatile boolean running;
    public volatile long startNanos;

    public final void pause() {
        long providedMs;
        // A second pause is a no-op; otherwise it would add the time since startNanos again.
        if (!this.running) {
            return;
        }
        Function0<Long> function0 = this.durationProvider;
        // Prefer the duration reported by the provider; otherwise add the time since the last start.
        if (function0 != null && (providedMs = ((Number) function0.invoke()).longValue()) > 0) {
            // The provider reports milliseconds, so 4500 sets 4,500,000,000 nanos and elapsedMs
            // 4500; zero or negative values fall back to the clock.
            this.accumulatedNanos = providedMs * 1000000;
            this.elapsedMs.setValue(providedMs);
        } else {
            // The clock path updates only the nanosecond total and leaves elapsedMs as it was.
            this.accumulatedNanos += System.nanoTime() - this.startNanos;
        }
        this.running = false;
        JobSupport jobSupport = this.job;
        if (jobSupport != null) {
            jobSupport.LIZ(null);
        }
        this.job = null;
    }

    public final void reset() {
        // Pausing first ends any run before the total is zeroed below.
        if (this.running) {
            pause();
        }
        this.durationProvider = null;
        JobSupport jobSupport = this.job;
        if (jobSupport != null) {
            jobSupport.LIZ(null);
        }
        this.job = null;
        this.accumulatedNanos = 0L;
        this.elapsedMs.setValue(0L);
        this.lastTickSecond = -1;
    }
}
