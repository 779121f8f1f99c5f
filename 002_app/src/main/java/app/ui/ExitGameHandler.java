/*
 * Handles DrawGuessExitGameEvent by cancelling the shared exit timer if it is running and clearing
 * the running flag. The event object is ignored and Unit is returned.
 */
package app.ui;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExitGameHandler extends LambdaBase implements Function1 {
    public ExitGameHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // While the flag is false nothing is touched, so a repeated exit event is a no-op.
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
