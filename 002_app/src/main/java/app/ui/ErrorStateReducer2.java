/*
 * Maps a PlayerState3 to a copy with playback state ERROR, passing null or zero for the remaining
 * copyWith arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ErrorStateReducer2 extends LambdaBase implements Function1 {
    public ErrorStateReducer2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return PlayerState3.copyWith((PlayerState3) obj, null, PlaybackState4.ERROR, 0L, 0L, 0, null, null, 0.0f, 0, null, 2043);
    }
}
