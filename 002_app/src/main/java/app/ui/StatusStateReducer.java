/*
 * Maps a PlayerState3 to a copy whose playback state is the captured one, the parameterized form
 * of ErrorStateReducer2.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StatusStateReducer extends LambdaBase implements Function1 {
    public final PlaybackState4 playbackState;

    public StatusStateReducer(PlaybackState4 playbackState) {
        this.playbackState = playbackState;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return PlayerState3.copyWith((PlayerState3) obj, null, this.playbackState, 0L, 0L, 0, null, null, 0.0f, 0, null, 2043);
    }
}
