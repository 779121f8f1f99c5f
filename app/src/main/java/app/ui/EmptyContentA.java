/*
 * Draws nothing; invoke only tells the composer to skip to its group end when the Integer masked
 * with 0xb equals 2 and the composer is skipping, for example 6 & 0xb = 2.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentA extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public EmptyContentA() {
        super(2);
    }

    @Override
    public final Unit invoke(Composer o, Integer changed) {
        Composer composer = (Composer) o;

        if ((((Number) changed).intValue() & 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
