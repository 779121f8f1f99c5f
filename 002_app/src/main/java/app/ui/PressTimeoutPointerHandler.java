/*
 * Pointer-input handler that runs a TakoPreviewSwipeJob with the timeout, pointer id and callback
 * only while the preview state allows it; otherwise it returns Unit at once and handles no input.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class PressTimeoutPointerHandler implements PointerInputEventHandler {
    public final TakoPreviewState state;
    public final long timeoutMs;
    public final int pointerId;
    public final ClipActionSpec onTimeout;

    public PressTimeoutPointerHandler(TakoPreviewState takoPreviewState, long j, int i, ClipActionSpec Consumer) {
        this.state = takoPreviewState;
        this.timeoutMs = j;
        this.pointerId = i;
        this.onTimeout = Consumer;
    }

    @Override
    public final Object invoke(PointerInputScope2 pointerInputScope, Continuation<? super Unit> continuation) {
        // All three conditions must hold: pausedFlow is true, ready is true and the items'
        // buildFlag is false. The flow value is unboxed, so it must not be null.
        if (this.state.pausedFlow.getValue().booleanValue() && this.state.ready && !this.state.getItems().buildFlag) {
            Object result = CoroutineHelpers.runScoped(pointerInputScope, new TakoPreviewSwipeJob(this.timeoutMs, this.pointerId, this.state, this.onTimeout, null), continuation);
            return result == CoroutineSingletons.getCoroutineSuspended() ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
