/*
 * A countdown that ends the draw-guess game once its full duration passes. It uses the data
 * channel held statically by DrawGuessCountdownManager, then posts an exit event and sets the
 * in-game session to false.
 */
package app.ui;

import android.os.CountDownTimer;

import com.bytedance.android.live.interaction.drawguess.DrawGuessExitGameEvent;
import com.bytedance.android.live.interaction.drawguess.DrawGuessInGameSessionChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DrawGuessExitTimer extends CountDownTimer {
    public DrawGuessExitTimer(long fn) {
        // It ticks once per second, but onTick does nothing, so only onFinish has any effect.
        super(fn, 1000L);
    }

    @Override
    public final void onFinish() {
        DrawGuessGameHelper.exitGame(DrawGuessCountdownManager.dataChannel, false);
        DataChannel dataChannel = DrawGuessCountdownManager.dataChannel;
        if (dataChannel != null) {
            dataChannel.post(DrawGuessExitGameEvent.class);
        }
        DataChannel dataChannel2 = DrawGuessCountdownManager.dataChannel;
        if (dataChannel2 != null) {
            dataChannel2.update(DrawGuessInGameSessionChannel.class, Boolean.FALSE);
        }
    }

    @Override
    public final void onTick(long j) {
    }
}
