/*
 * Posts the runnable r once after a delay on a handler, and can pause and resume while keeping the
 * unspent delay. Call schedule first; pause and resume then track elapsed uptime through
 * startedAt, durationMillis and remainingMillis, where -1 means no time is saved.
 */
package app.ui;

import Y.ARunnableS130S0100000_34_I1;

import android.os.Handler;
import android.os.SystemClock;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PausableDelayedTask {

    public final Handler handler;
    public Function0<Unit> callback;
    public long startedAt;
    public boolean scheduled;
    public boolean paused;

    public long remainingMillis = -1L;
    public long durationMillis;

    public final ARunnableS130S0100000_34_I1 r = new ARunnableS130S0100000_34_I1(this, 134);

    public PausableDelayedTask(BPEAHandler bpeaHandler) {
        this.handler = bpeaHandler;
    }

    public final void pause() {
        // Acts only while a post is pending; a second pause, or a pause before schedule, does
        // nothing.
        if (this.scheduled && !this.paused) {
            this.handler.removeCallbacks(this.r);
            long leftUptime = SystemClock.uptimeMillis() - this.startedAt;
            // Example: durationMillis 3000 with 1200 ms elapsed leaves 1800; a pause after the
            // delay has run out is clamped to 0.
            this.remainingMillis = this.durationMillis - leftUptime;
            if (this.remainingMillis < 0) {
                this.remainingMillis = 0L;
            }
            this.scheduled = false;
            this.paused = true;
        }
    }

    public final void resume() {
        if (this.paused) {
            this.paused = false;
            long leftMs = this.remainingMillis;
            this.remainingMillis = -1L;
            Function0<Unit> cb = this.callback;
            // With no callback the saved time is dropped and nothing is posted; otherwise the
            // remaining time becomes the new duration, so a later pause measures from this resume.
            if (!(leftMs < 0) && cb != null) {
                this.durationMillis = leftMs;
                this.startedAt = SystemClock.uptimeMillis();
                this.scheduled = true;
                ViewUtils.postDelayed(leftMs, this.handler, this.r);
            }
        }
    }

    public final void schedule(long delayMs, Function0<Unit> taskCallback) {
        // Any pending post is cancelled first, so rescheduling replaces rather than adds; a
        // negative delay is treated as 0.
        this.handler.removeCallbacks(this.r);
        this.scheduled = false;
        this.paused = false;
        this.remainingMillis = -1L;
        this.callback = taskCallback;
        this.durationMillis = delayMs < 0 ? 0L : delayMs;
        this.startedAt = SystemClock.uptimeMillis();
        this.scheduled = true;
        ViewUtils.postDelayed(this.durationMillis, this.handler, this.r);
    }
}
