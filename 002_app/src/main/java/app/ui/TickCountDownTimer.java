/*
 * Countdown timer ticking once per second that relays ticks and the finish to an optional
 * listener.
 */
package app.ui;

import android.os.CountDownTimer;

public final class TickCountDownTimer extends CountDownTimer {
    public CountdownListener listener;
    /**
     * Set when the countdown completes, so callers can tell an ended timer from a running one.
     */
    public boolean finished;

    public TickCountDownTimer(long millisInFuture) {
        super(millisInFuture, 1000L);
    }

    @Override
    public final void onFinish() {
        this.finished = true;
        CountdownListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onCountdownFinished();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        CountdownListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onCountdownTick(millisUntilFinished);
        }
    }
}
