/*
 * Ignores its argument and returns Unit. EntryListBuilder07 uses it as the style function for
 * ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpAction11 extends LambdaBase implements Function1 {
    public NoOpAction11() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
