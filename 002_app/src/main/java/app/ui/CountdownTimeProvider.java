/*
 * Reads the countdown time from LiveDrawGuessExitMessageCountdownSetting.
 * DrawGuessCountdownManager wraps it through LazyFactory, and RoundEndHandler casts the result to
 * Number and takes its long value to size the exit timer.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveDrawGuessExitMessageCountdownSetting;

import kotlin.jvm.functions.Function0;

public final class CountdownTimeProvider extends LambdaBase implements Function0 {
    public CountdownTimeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return LiveDrawGuessExitMessageCountdownSetting.INSTANCE.getCountdownTime();
    }
}
