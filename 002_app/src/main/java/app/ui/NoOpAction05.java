/*
 * Ignores its argument and returns Unit. EntryListBuilder01 uses it as the layout function for
 * LANDSCAPE_ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpAction05 extends LambdaBase implements Function1 {
    public NoOpAction05() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
