/*
 * Handles a new checked value for a switch. When the value differs from the current checked state,
 * it calls the change callback if one is set and flips a toggle state. create stores the incoming
 * Boolean in newChecked on a fresh instance that shares the same holders. invoke boxes the value
 * before creating, and the body returns Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.tux.compose.TuxSwitchKt$TuxSwitch$4$1$2", f = "TuxSwitch.kt", l = {}, m = "invokeSuspend")
public final class SwitchToggleHandler extends SuspendLambda implements Function2 {
    public boolean newChecked;
    public final ValueHolder<Boolean> checkedState;
    public final ValueHolder<Function1<Boolean, Unit>> onCheckedChange;
    public final MutableState<Boolean> toggleState;

    public SwitchToggleHandler(ValueHolder<Boolean> valueHolder, ValueHolder<? extends Function1<? super Boolean, Unit>> valueHolder2, MutableState<Boolean> mutableState, Continuation<? super SwitchToggleHandler> continuation) {
        super(2, (Continuation) continuation);
        this.checkedState = valueHolder;
        this.onCheckedChange = (ValueHolder<Function1<Boolean, Unit>>) (ValueHolder) valueHolder2;
        this.toggleState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SwitchToggleHandler switchToggleHandler = new SwitchToggleHandler(this.checkedState, this.onCheckedChange, this.toggleState, (Continuation) continuation);
        switchToggleHandler.newChecked = ((Boolean) value).booleanValue();
        return (Continuation<Unit>) (Continuation) switchToggleHandler;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SwitchToggleHandler) create(Boolean.valueOf(((Boolean) value).booleanValue()), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("TuxSwitchKt@eb2.TuxSwitch$4$1$2");
        CoroutineSingletons.getCoroutineSuspended();
        LoadCallback.throwOnFailure(result);
        boolean checked = this.newChecked;
        // "!current == checked" holds exactly when checked differs from current. Current false and
        // new true proceeds; new true against current true does nothing.
        if (!this.checkedState.getValue().booleanValue() == checked) {
            Function1<Boolean, Unit> invoke = this.onCheckedChange.getValue();
            // The callback slot may hold null, in which case only the toggle state below changes.
            if (invoke != null) {
                invoke.invoke(checked);
            }
            // Flipping instead of assigning checked makes toggleState change once per real change,
            // whatever the direction, so two changes bring it back to its start value.
            this.toggleState.setValue(!this.toggleState.getValue().booleanValue());
        }
        Object unit = Unit.INSTANCE;
        MethodTrace.end("TuxSwitchKt@eb2.TuxSwitch$4$1$2");
        return unit;
    }
}
