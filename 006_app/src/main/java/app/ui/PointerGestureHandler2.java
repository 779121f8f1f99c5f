/*
 * Installs a Compose pointer gesture. runGesture receives a press-start block built from state and
 * onTap, a press-end block built from onLongPress, and GestureUtils.DEFAULT_FUNCTION for its last
 * slot.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PointerGestureHandler2 implements PointerInputEventHandler {
    public final OffsetSink state;
    public final Function0<Unit> onTap;
    public final Function0<Unit> onLongPress;

    public final Object invoke(PointerScope pointerInputScope, SuspendContinuation<? super Unit> continuation) {
        Object result = GestureUtils.runGesture(pointerInputScope, continuation, null,
                new PressStartBlock(state, onTap),
                new PressEndBlock(onLongPress),
                (GestureBlock) GestureUtils.DEFAULT_FUNCTION);
        // The suspended marker is returned unchanged so that the caller suspends too. Any
        // completed result collapses to Unit.
        if (result == CoroutineMarkers.getSuspendedMarker()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public PointerGestureHandler2(OffsetSink state, Function0<Unit> onTap, Function0<Unit> onLongPress) {
        this.state = state;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
    }
}
