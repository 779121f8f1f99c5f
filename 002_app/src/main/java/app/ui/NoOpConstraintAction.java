/*
 * Attach action that ignores its argument and returns Unit. AttachedGroupBinder uses it so that an
 * element attaches with no constraint edits.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpConstraintAction extends Lambda implements Function1 {
    public NoOpConstraintAction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
