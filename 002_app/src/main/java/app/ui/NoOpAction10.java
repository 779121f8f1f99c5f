/*
 * Ignores its argument and returns Unit. EntryListBuilder05 uses it as the style function for
 * ICON_WITH_TEXT.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpAction10 extends LambdaBase implements Function1 {
    public NoOpAction10() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
