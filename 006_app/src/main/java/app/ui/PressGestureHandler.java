/*
 * Compose pointer-input handler that runs gesture detection with a PressDetector built from the
 * onPress callback.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PressGestureHandler implements PointerInputEventHandler {
    public final Function1<AnimationEvent, Unit> onPress;

    public PressGestureHandler(Function1<? super AnimationEvent, Unit> function1) {
        this.onPress = (Function1<AnimationEvent, Unit>) function1;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        Object objDetectGestures = PointerInputHelpers.detectGestures(pointerInputScope, new PressDetector(this.onPress, null), continuation);
        // Returns COROUTINE_SUSPENDED unchanged while detection suspends, and Unit once it
        // completes without suspending.
        return objDetectGestures == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? objDetectGestures : Unit.INSTANCE;
    }
}
