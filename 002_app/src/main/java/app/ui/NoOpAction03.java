/*
 * Ignores its argument and returns Unit. EntryListBuilder01 passes it as the layout function for
 * ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpAction03 extends LambdaBase implements Function1 {
    public NoOpAction03() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
