/*
 * Counts down for the given duration in one-second ticks. Each tick posts an event whose range
 * holds the remaining whole seconds only in the last ten seconds. On finish it switches the view
 * model back to INSERT input and resumes recording.
 */
package app.ui;

import android.os.CountDownTimer;

public final class TickingCountdownTimer extends CountDownTimer {
    public final RecordButtonViewModel presenter;

    public TickingCountdownTimer(RecordButtonViewModel presenter, long duration) {
        super(duration, 1000L);
        this.presenter = presenter;
    }

    @Override
    public final void onTick(long ms) {
        CountdownRange range = null;
        if (1L <= ms && ms < 10001L) {
            // Rounds up: 9500 ms gives 10 and 1 ms gives 1. Above 10000 ms or below 1 ms the range
            // stays null.
            int sec = (int) (float) Math.ceil(ms / 1000f);
            int right = sec >= 1 ? sec : 1;
            range = new CountdownRange(right, right);
        }
        presenter.post(new CountdownTickEvent(range));
    }

    @Override
    public final void onFinish() {
        presenter.post(new CountdownFinishedEvent());
        presenter.inputState = InputState4.INSERT;
        presenter.resumeRecording();
    }
}
