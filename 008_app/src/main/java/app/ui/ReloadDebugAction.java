/*
 * Asks DebugLogger5 to reload and returns Unit, fitting wherever a no-argument action is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Lambda */
public final class ReloadDebugAction extends kotlin.jvm.internal.Lambda implements Function0<Unit> {

    public ReloadDebugAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        DebugLogger5.reload();
        return Unit.INSTANCE;
    }
}
