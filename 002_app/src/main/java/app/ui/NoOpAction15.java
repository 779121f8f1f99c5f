/*
 * Ignores its argument and returns Unit. EntryListBuilder08 uses it as the style function for
 * LANDSCAPE_ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpAction15 extends LambdaBase implements Function1 {
    public NoOpAction15() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
