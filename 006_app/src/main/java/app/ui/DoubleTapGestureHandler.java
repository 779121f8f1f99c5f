/*
 * Compose pointer-input handler that runs gesture detection with a DoubleTapDetector and reports
 * results through onDoubleTap. Each invoke creates fresh MutableLong holders that the detector
 * shares, with the second starting at 0, and passes on the view configuration's long-press timeout
 * and touch slop.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoubleTapGestureHandler implements PointerInputEventHandler {
    public final Function1<AnimationEvent, Unit> onDoubleTap;

    public DoubleTapGestureHandler(Function1<? super AnimationEvent, Unit> function1) {
        this.onDoubleTap = (Function1<AnimationEvent, Unit>) function1;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        MutableLong longRef = new MutableLong();
        MutableLong longRef2 = new MutableLong();
        longRef2.element = 0L;
        Object objDetectGestures = PointerInputHelpers.detectGestures(pointerInputScope, new DoubleTapDetector(longRef, 40L, pointerInputScope.getViewConfiguration().getLongPressTimeoutMillis(), longRef2, pointerInputScope.getViewConfiguration().getTouchSlop(), this.onDoubleTap, null), continuation);
        // Passes COROUTINE_SUSPENDED through so the caller suspends; otherwise it returns Unit.
        return objDetectGestures == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? objDetectGestures : Unit.INSTANCE;
    }
}
