/*
 * Handles a draw-guess round start by cancelling the running exit countdown and clearing the
 * shared flag. This is the same logic ExitGameHandler uses for an exit event.
 */
package app.ui;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundStartHandler extends LambdaBase implements Function1 {
    public RoundStartHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The timer object is kept after cancel, so the next round end restarts this same
        // instance.
        if (DrawGuessCountdownManager.timerRunning) {
            CountDownTimer countDownTimer = DrawGuessCountdownManager.exitTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            DrawGuessCountdownManager.timerRunning = false;
        }
        return Unit.INSTANCE;
    }
}
