/*
 * Reacts to a Boolean change in three steps: it lets the editor's auto start/stop arbiter decide,
 * re-enables the bottom bar's gestures, and writes the new value into the host's state.
 */
package app.ui;

import dmt.av.video.VEEditorAutoStartStopArbiter;

public final class PlaybackStateObserver2<T> implements Observer2 {
    public final Video2StickerGestureComponent host;

    public PlaybackStateObserver2(Video2StickerGestureComponent video2StickerGestureComponent) {
        this.host = video2StickerGestureComponent;
    }

    public final void onChanged(Object obj) {
        // A null value passes the cast and is passed on as null.
        Boolean bool = (Boolean) obj;
        VEEditorAutoStartStopArbiter value = (VEEditorAutoStartStopArbiter) this.host.getEditPreviewApi51().getArbiter().getValue();
        // When no arbiter is set, only the gesture and state steps run.
        if (value != null) {
            value.arbitrate(true, false, false);
        }
        this.host.getBottomBarApi10().enableGestures();
        ((StateOwner) this.host).setState(new BooleanStateLambda(bool));
    }
}
