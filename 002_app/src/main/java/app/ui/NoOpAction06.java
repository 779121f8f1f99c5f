/*
 * Ignores its argument and returns Unit. EntryListBuilder02 uses it as the layout function for
 * ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpAction06 extends LambdaBase implements Function1 {
    public NoOpAction06() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
