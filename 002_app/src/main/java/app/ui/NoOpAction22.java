/*
 * Zero-argument action with no effect; invoking it only returns Unit.
 */
package app.ui;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction22 extends _02pH implements Function0 {
    public NoOpAction22() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
