/*
 * Keeps per-guest timers and start times keyed by link-mic id, and cancels them one id at a time.
 */
package app.ui;

import java.util.HashMap;

public final class MaskTimerManager {
    public final HashMap<String, TimerDisposable> removeTimers = new HashMap<>();
    public final HashMap<String, TimerDisposable> removeMaskTimers = new HashMap<>();
    public final HashMap<String, Long> startTimes = new HashMap<>();

    /**
     * Disposes and drops the mask timer if one exists, and clears the start time in every case,
     * even when there is no timer.
     */
    public final void cancelRemoveMaskTimer(String linkMicId) {
        TimerDisposable timerDisposable = this.removeMaskTimers.get(linkMicId);
        if (timerDisposable != null) {
            timerDisposable.dispose();
            this.removeMaskTimers.remove(linkMicId);
            LiveLogger.info("TimerManager", "cancelRemoveMaskUiTimer, linkMicId = " + linkMicId);
        }
        this.startTimes.remove(linkMicId);
    }

    /**
     * Touches only removeTimers; startTimes is left as is, and an unknown id does nothing.
     */
    public final void cancelRemoveTimer(String linkMicId) {
        TimerDisposable timerDisposable = this.removeTimers.get(linkMicId);
        if (timerDisposable != null) {
            timerDisposable.dispose();
            this.removeTimers.remove(linkMicId);
            LiveLogger.info("TimerManager", "has remove timer, linkMicId = " + linkMicId);
        }
    }
}
