/*
 * Stateless shared pointer-input handler that waits for pointer events with a new TapGestureEffect
 * on each call, passing suspension through and reporting completion as Unit.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class TapGestureHandler2 implements PointerInputEventHandler {
    public static final TapGestureHandler2 instance = new TapGestureHandler2();

    @Override
    public final Object invoke(PointerInputScope2 scope, Continuation<? super Unit> continuation) {
        Object result = scope.awaitPointerEvents(new TapGestureEffect(null), continuation);
        return result == CoroutineSingletons.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }
}
