/*
 * Returns the PlaybackState passed in, unchanged and possibly null; the single INSTANCE holds no
 * state and is shared by all callers.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PlaybackStateIdentity implements Function1<PlaybackState, PlaybackState> {
    public static final PlaybackStateIdentity INSTANCE = new PlaybackStateIdentity();

    @Override
    public final PlaybackState invoke(PlaybackState playbackState) {
        return playbackState;
    }
}
