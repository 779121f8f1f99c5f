/*
 * Routes playback requests to the host's bottom bar by action code: 1 toggles the primary control,
 * 2 the secondary control, and 3 applies a payload; any other code does nothing.
 */
package app.ui;

public final class RecordActionObserver<T> implements Observer2 {
    public final Video2StickerGestureComponent host;

    public RecordActionObserver(Video2StickerGestureComponent video2StickerGestureComponent) {
        this.host = video2StickerGestureComponent;
    }

    public final void onChanged(Object obj) {
        PlaybackRequest2 playbackRequest2 = (PlaybackRequest2) obj;
        int i = playbackRequest2.action;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    // Action 3 applies the payload and extra with a null third argument, then
                    // enables gestures.
                    this.host.getBottomBarState().applyPayload(playbackRequest2.payload, playbackRequest2.extra, null);
                    this.host.getBottomBarApi10().enableGestures();
                    return;
                }
                return;
            }
            // Action 2 sets the secondary flag and enables gestures; only an enabled request sets
            // the false state.
            this.host.getBottomBarState().setSecondaryEnabled(playbackRequest2.enabled);
            this.host.getBottomBarApi10().enableGestures();
            if (playbackRequest2.enabled) {
                ((StateOwner) this.host).setState(new FalseStateLambda());
                return;
            }
            return;
        }
        // Action 1 sets the primary flag, reloads only if the primary control is active
        // afterwards, and sets the true state only when enabled. Unlike actions 2 and 3, it does
        // not enable gestures.
        this.host.getBottomBarState().setPrimaryEnabled(playbackRequest2.enabled);
        if (this.host.getBottomBarState().isPrimaryActive()) {
            this.host.getBottomBarApi10().reload();
        }
        if (playbackRequest2.enabled) {
            ((StateOwner) this.host).setState(new TrueStateLambda2());
        }
    }
}
