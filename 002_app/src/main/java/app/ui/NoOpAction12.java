/*
 * Ignores its argument and returns Unit. EntryListBuilder07 uses it as the style function for
 * ICON_WITH_TEXT.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpAction12 extends LambdaBase implements Function1 {
    public NoOpAction12() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
