/*
 * Draws nothing; when the Integer masked with 0xb is 2 and the composer is skipping, it skips to
 * the group end, while 3 & 0xb = 3 leaves the composer untouched.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentB extends LambdaBase implements Function2<Composer, Integer, Unit> {
    @Override
    public final Unit invoke(Composer o, Integer changed) {
        Composer composer = (Composer) o;

        if ((((Number) changed).intValue() & 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public EmptyContentB() {
        super(2);
    }
}
