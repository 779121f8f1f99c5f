/*
 * Accepts a keyed source, ignores it and returns Unit, so a discard event handled by it has no
 * effect.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscardEventHandler extends Lambda implements Function1<KeyedSource, Unit> {
    public DiscardEventHandler() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(KeyedSource keyedSource) {
        return Unit.INSTANCE;
    }
}
