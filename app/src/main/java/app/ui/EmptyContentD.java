/*
 * Draws nothing; it returns early unless the Integer masked with 0xb is 2 and the composer is
 * skipping, so an input of 1 returns at once while 2 or 6 may reach skipToGroupEnd.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentD extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public EmptyContentD() {
        super(2);
    }

    @Override
    public final Unit invoke(Composer o, Integer changed) {
        Composer composer = (Composer) o;

        int state = ((Number) changed).intValue();

        if ((state & 0xb) != 2 || !composer.isSkipping()) {
            return Unit.INSTANCE;
        }

        composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }
}
