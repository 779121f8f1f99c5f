/*
 * Ignores the AigcState2 it is given, null included, and returns Unit without doing anything else.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpUnitConsumer2 extends LambdaBase implements Function1<AigcState2, Unit> {
    public NoOpUnitConsumer2() {
        super(1);
    }

    @Override
    public final Unit invoke(AigcState2 aigcState) {
        return Unit.INSTANCE;
    }
}
