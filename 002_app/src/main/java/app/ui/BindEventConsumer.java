/*
 * Forwards each item from a stream to the fragment's onEvent as a RoomEvent, bracketing the call
 * in a named trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.gameanchor.ui.GameBroadcastInteractionFragment;

public final class BindEventConsumer<T> implements Consumer2 {
    public final GameBroadcastInteractionFragment fragment;

    public BindEventConsumer(GameBroadcastInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object item) {
        TraceLogger.beginSection("GameBroadcastInteractionFragment@31ae.bindEvent$1");
        // The cast fails with ClassCastException for any item that is not a RoomEvent.
        fragment.onEvent((RoomEvent) item);
        TraceLogger.endSection("GameBroadcastInteractionFragment@31ae.bindEvent$1");
    }
}
