/*
 * Function0 that reads the draft duration on each call, rather than caching it, from the captured
 * CameraConfig2's host engine. The engine is cast to ComposerEngine, and the cast throws if it is
 * another type.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * DraftDurationProvider - Provides the draft duration from the host's engine.
 */
public final class DraftDurationProvider extends Lambda implements Function0<Long> {
    public final CameraConfig2 owner;
    public DraftDurationProvider(CameraConfig2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((ComposerEngine) owner.getHost().getEngine()).getDraftDuration();
    }


}
