/*
 * Hands back the PlaybackState it receives, unchanged and possibly null; a single stateless
 * INSTANCE is shared by all callers.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PlaybackStateIdentityC implements Function1<PlaybackState, PlaybackState> {
    public static final PlaybackStateIdentityC INSTANCE = new PlaybackStateIdentityC();

    @Override
    public final PlaybackState invoke(PlaybackState playbackState) {
        return playbackState;
    }
}
