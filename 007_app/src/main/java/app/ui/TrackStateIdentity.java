/*
 * Returns its TrackState argument untouched, null included; the single INSTANCE carries no state
 * and can be shared.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class TrackStateIdentity implements Function1<TrackState, TrackState> {
    public static final TrackStateIdentity INSTANCE = new TrackStateIdentity();

    @Override
    public final TrackState invoke(TrackState trackState) {
        return trackState;
    }
}
