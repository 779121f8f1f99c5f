/*
 * Handles a draw-guess round end by starting the shared exit countdown, restarting it if it is
 * already running. It acts only while DrawGuessCountdownManager has a bound channel.
 */
package app.ui;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundEndHandler extends LambdaBase implements Function1 {
    public RoundEndHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Without a bound channel the event is ignored and the flag is left as it was.
        if (DrawGuessCountdownManager.dataChannel != null) {
            // The timer length is read only here, on the first round end, and kept for every later
            // round.
            if (DrawGuessCountdownManager.exitTimer == null) {
                long longValue = ((Number) DrawGuessCountdownManager.countdownTimeLazy.getValue()).longValue();
                DrawGuessCountdownManager.exitTimer = new DrawGuessExitTimer(longValue);
            }
            // Two round ends in a row cancel and restart the timer, so the countdown runs its full
            // length from the latest one.
            if (DrawGuessCountdownManager.timerRunning) {
                CountDownTimer countDownTimer = DrawGuessCountdownManager.exitTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
            CountDownTimer timer = DrawGuessCountdownManager.exitTimer;
            if (timer != null) {
                timer.start();
            }
            // Set even when the timer is null, so the cancel paths later find a null timer and
            // only reset the flag.
            DrawGuessCountdownManager.timerRunning = true;
        }
        return Unit.INSTANCE;
    }
}
