/*
 * When invoked with a DialogPresenter, runs whatever Function0 the shared callbackRef currently
 * holds. The presenter argument is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAction8 extends LambdaBase implements Function1<DialogPresenter, Unit> {
    public final ElementRef<Function0<Unit>> callbackRef;

    public DismissAction8(ElementRef<Function0<Unit>> objectRef) {
        super(1);
        this.callbackRef = objectRef;
    }

    public final Object invoke(Object obj) {
        // element is read at call time, so the most recently assigned callback runs. A null
        // element throws a NullPointerException here.
        this.callbackRef.element.invoke();
        return Unit.INSTANCE;
    }
}
