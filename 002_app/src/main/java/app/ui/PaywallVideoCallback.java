/*
 * Adapts player callbacks into the shared VideoPlaybackState flags. It invokes onFinished when
 * playback ends or errors, and onRetryRequested when the player asks to retry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaywallVideoCallback implements PlaybackCallback {
    public final VideoPlaybackState state;
    public final Function0<Unit> onFinished;
    public final Function0<Unit> onRetryRequested;

    public PaywallVideoCallback(VideoPlaybackState state, Function0<Unit> onFinished, Function0<Unit> onRetryRequested) {
        this.state = state;
        this.onFinished = onFinished;
        this.onRetryRequested = onRetryRequested;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onStart() {
        state.playing = true;
        state.finished = false;
    }

    /**
     * A stop clears both flags, so a stopped video is neither playing nor finished, unlike onEnd.
     */
    @Override
    public void onStop() {
        state.playing = false;
        state.finished = false;
    }

    @Override
    public void onEnd()
    {
        state.playing = false;
        state.finished = true;
        this.onFinished.invoke();
    }

    // A fatal error leaves the playback marked as not finished
    @Override
    public void onError(int code, String description, boolean fatalError) {
        // onFinished runs for errors too, so its caller cannot tell an end from an error without
        // reading state.finished.
        state.playing = false;
        state.finished = !fatalError;
        this.onFinished.invoke();
    }

    @Override
    public void onRetry() {
        // Only delegates and leaves the state flags untouched.
        this.onRetryRequested.invoke();
    }
}
