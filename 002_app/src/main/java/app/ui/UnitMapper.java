/*
 * Mapper that ignores its input and always returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class UnitMapper implements Mapper {
    @Override
    public final Object apply(Object obj) {
        return Unit.INSTANCE;
    }
}
