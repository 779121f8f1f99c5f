/*
 * Ignores its argument and returns Unit. EntryListBuilder01 uses it as the layout function for
 * ICON_WITH_TEXT.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpAction04 extends LambdaBase implements Function1 {
    public NoOpAction04() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
