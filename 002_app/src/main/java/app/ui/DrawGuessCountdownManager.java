/*
 * Keeps static state for a draw-guess exit countdown: the bound DataChannel, one shared timer and
 * a running flag. bindChannel detaches from any previous channel, cancels a running timer and
 * subscribes three handlers. A round end starts or restarts the timer, while a round start or an
 * exit-game event cancels it. The handlers read and write these static fields directly.
 */
package app.ui;

import android.os.CountDownTimer;

import com.bytedance.android.live.interaction.drawguess.DrawGuessExitGameEvent;
import com.bytedance.android.live.interaction.drawguess.DrawGuessRoundEndEvent;
import com.bytedance.android.live.interaction.drawguess.DrawGuessRoundStartEvent;
import com.bytedance.ies.sdk.datachannel.BaseDataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DrawGuessCountdownManager {
    public static DataChannel dataChannel;
    /**
     * Created only by RoundEndHandler and only while null, so every later round reuses the
     * countdown length read at the first round end.
     */
    public static DrawGuessExitTimer exitTimer;
    public static final LazyValue countdownTimeLazy = LazyFactory.create(new CountdownTimeProvider());
    /**
     * True from a round end until bindChannel, RoundStartHandler or ExitGameHandler cancels the
     * timer; cancel is called only while it is true.
     */
    public static boolean timerRunning;
    public static final DrawGuessCountdownManager INSTANCE = new DrawGuessCountdownManager();

    public final void bindChannel(DataChannel channel) {
        // When shouldSkip returns true the method does nothing, so the old channel, observers and
        // timer all stay as they were.
        if (!ViewUtils4.shouldSkip(channel)) {
            // The handlers were registered with this object as the observer, and the same object
            // is passed to removeObservers on the old channel.
            BaseDataChannel previous = dataChannel;
            if (previous != null) {
                previous.removeObservers(this);
            }
            if (timerRunning) {
                CountDownTimer countDownTimer = exitTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                timerRunning = false;
            }
            // A null channel still unbinds the old one and stops the timer but registers nothing
            // new.
            if (channel != null) {
                dataChannel = channel;
                channel.observeEvent(DrawGuessRoundEndEvent.class, this, new RoundEndHandler());
                channel.observeEvent(DrawGuessRoundStartEvent.class, this, new RoundStartHandler());
                channel.observeEvent(DrawGuessExitGameEvent.class, this, new ExitGameHandler());
            }
        }
    }
}
