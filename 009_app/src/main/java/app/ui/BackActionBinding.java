/*
 * Wraps a bound BackController as a no-argument Kotlin function whose invoke calls backAction on
 * it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackActionBinding extends FunctionReferenceBase implements Function0<Unit> {
    public BackActionBinding(Object obj) {
        super(0, obj, BackController.class, "backAction", "backAction()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((BackController) ((BoundReceiver) (Object) this).receiver).backAction();
        // Kotlin callers of a Unit-returning function expect Unit.INSTANCE as the result.
        return Unit.INSTANCE;
    }
}
