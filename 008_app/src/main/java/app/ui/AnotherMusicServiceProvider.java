/*
 * Zero-argument function that returns the music service that MusicServiceHolder.instance supplies
 * at the moment of each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AnotherMusicServiceProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return MusicServiceHolder.instance.getMusicService();
    }

    public AnotherMusicServiceProvider() {
        super(0);
    }
}
