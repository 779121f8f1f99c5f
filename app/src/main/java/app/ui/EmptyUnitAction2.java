/*
 * A no-argument callback that does nothing and returns Unit.INSTANCE each time it is invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction2 extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyUnitAction2() {
        super(0);
    }
}
