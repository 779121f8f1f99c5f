/*
 * Passes the given PlaybackState through as the same reference, null included; INSTANCE is shared
 * because the class has no state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PlaybackStateIdentityB implements Function1<PlaybackState, PlaybackState> {
    public static final PlaybackStateIdentityB INSTANCE = new PlaybackStateIdentityB();

    @Override
    public final PlaybackState invoke(PlaybackState playbackState) {
        return playbackState;
    }
}
