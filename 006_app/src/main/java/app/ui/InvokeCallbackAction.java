/*
 * Adapts a Unit callback into a no-argument function that forwards to it and returns Unit. A null
 * onClick throws NullPointerException only when invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeCallbackAction extends Lambda implements Function0<Unit> {
    public final Function0<Unit> $onClick;

    public InvokeCallbackAction(Function0<Unit> onClick) {
        super(0);
        this.$onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onClick.invoke();
        return Unit.INSTANCE;
    }
}
