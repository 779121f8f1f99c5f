/*
 * Runs after the settle that follows a fling; when that settle reports true, it puts the owning
 * layout, reached through the fling callback, back in scroll state 0.
 */
package app.ui;

// on fling fallback assist end
public final class FlingFallbackCallback implements ResultCallback33 {

    public final FlingSettleCallback flingCallback;

    public FlingFallbackCallback(FlingSettleCallback flingCallback) {
        this.flingCallback = flingCallback;
    }

    @Override
    public final void onResult(boolean scrollable) {
        if (scrollable) {
            flingCallback.owner.setScrollState(0);
        }
    }
}
