/*
 * Relays player monitor events onto the LyraxPlayer's handler as tagged tasks, so the player
 * handles them on its own thread rather than the caller's. Start, stop and first-frame events
 * capture the wall-clock time when the event arrives and pass it into the task, while progress and
 * stats pass their payload. Each relay is skipped silently when the player has no handler.
 */
package app.ui;

import Y.ARunnableS115S0100000_19_I1;
import Y.ARunnableS17S0100100_19_I1;
import Y.ARunnableS20S0101000_19_I1;
import Y.ARunnableS70S0200000_19_I1;

import android.os.Handler;

import org.json.JSONObject;

public final class PlayerEventListener2 implements PlayerMonitorListener {
    public final LyraxPlayer player;

    @Override
    public void onStart() {
        // The time is taken here, before posting, so the task carries the moment of the event and
        // not the later moment it runs.
        long currentTimeMillis = System.currentTimeMillis();
        LyraxPlayer corePlayer = this.player;
        Handler handler = corePlayer.handler;
        // With no handler the event is dropped and nothing is queued or retried.
        if (handler != null) {
            ViewUtils.post(handler, new ARunnableS17S0100100_19_I1(currentTimeMillis, corePlayer, 3));
        }
    }

    @Override
    public void onStop() {
        long currentTimeMillis = System.currentTimeMillis();
        LyraxPlayer corePlayer = this.player;
        Handler handler = corePlayer.handler;
        if (handler != null) {
            ViewUtils.post(handler, new ARunnableS17S0100100_19_I1(currentTimeMillis, corePlayer, 5));
        }
    }

    @Override
    public void onFirstFrameRendered() {
        Handler handler2;
        LyraxPlayer corePlayer = this.player;
        // The pending first-frame timeout is removed before the first-frame event is posted, so
        // once a frame has arrived the timeout task can no longer fire.
        ARunnableS115S0100000_19_I1 timeoutTask = corePlayer.firstFrameTimeout;
        if (timeoutTask != null && (handler2 = corePlayer.handler) != null) {
            handler2.removeCallbacks(timeoutTask);
        }
        long currentTimeMillis = System.currentTimeMillis();
        LyraxPlayer corePlayer2 = this.player;
        Handler handler = corePlayer2.handler;
        if (handler != null) {
            ViewUtils.post(handler, new ARunnableS17S0100100_19_I1(currentTimeMillis, corePlayer2, 4));
        }
    }

    @Override
    public void onProgress(int progress) {
        LyraxPlayer corePlayer = this.player;
        Handler handler = corePlayer.handler;
        if (handler != null) {
            // The progress value is handed over as received, with no range check here.
            ViewUtils.post(handler, new ARunnableS20S0101000_19_I1(corePlayer, progress, 8));
        }
    }

    @Override
    public void onStatsReported(JSONObject stats) {
        LyraxPlayer corePlayer = this.player;
        Handler handler = corePlayer.handler;
        if (handler != null) {
            ViewUtils.post(handler, new ARunnableS70S0200000_19_I1(corePlayer, stats, 64));
        }
    }

    public PlayerEventListener2(LyraxPlayer player) {
        this.player = player;
    }
}
