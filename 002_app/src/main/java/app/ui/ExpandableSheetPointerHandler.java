/*
 * Pointer-input handler that, on each invocation, starts an ExpandableSheetGestures block through
 * CoroutineHelpers.runScoped, handing it the expanded flag and the collapse, drag and expand
 * holders it captured.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExpandableSheetPointerHandler implements PointerInputEventHandler {
    public final MutableState<Boolean> isExpanded;
    public final ValueHolder<Function0<Unit>> onCollapse;
    public final ValueHolder<Function1<DensityScope, Unit>> onDrag;
    public final ValueHolder<Function0<Unit>> onExpand;

    /**
     * Takes raw MutableState parameters; the last three are stored as ValueHolder fields, so
     * callers pass states whose values are the callbacks themselves.
     */
    public ExpandableSheetPointerHandler(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.isExpanded = mutableState;
        this.onCollapse = mutableState2;
        this.onDrag = mutableState3;
        this.onExpand = mutableState4;
    }

    @Override
    public final Object invoke(PointerInputScope2 pointerInputScope, Continuation<? super Unit> continuation) {
        Object result = CoroutineHelpers.runScoped(pointerInputScope, new ExpandableSheetGestures(this.isExpanded, this.onCollapse, this.onDrag, this.onExpand, null), continuation);
        // The suspended marker is passed through so the caller suspends too; any other completion
        // is reported as Unit.
        return result == CoroutineSingletons.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }
}
