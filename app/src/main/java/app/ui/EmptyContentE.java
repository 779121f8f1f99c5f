/*
 * Draws nothing; when the Integer masked with 0xb is 2, as for 6, and the composer is skipping, it
 * skips to the group end and returns there. Every path returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentE extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public EmptyContentE() {
        super(2);
    }

    @Override
    public final Unit invoke(Composer o, Integer changed) {
        Composer composer = (Composer) o;

        if ((((Number) changed).intValue() & 0xb) == 2) {
            if (composer.isSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        return Unit.INSTANCE;
    }
}
