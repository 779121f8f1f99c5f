/*
 * When invoked, stores the captured callback into the shared ElementRef and ignores its ActionFlag
 * argument. Nothing runs at this point.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetNegativeButtonAction extends LambdaBase implements Function1<ActionFlag, Unit> {
    public final ElementRef<Function0<Unit>> callbackRef;
    public final Function0<Unit> callback;

    public SetNegativeButtonAction(Function0<Unit> function0, ElementRef<Function0<Unit>> objectRef) {
        super(1);
        this.callbackRef = objectRef;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // This overwrites any earlier value, so the last action to run decides what the ref holds.
        // The callback is stored as it is, not wrapped.
        this.callbackRef.element = this.callback;
        return Unit.INSTANCE;
    }
}
