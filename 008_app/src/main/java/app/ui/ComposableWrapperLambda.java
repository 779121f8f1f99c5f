/*
 * Wraps a composable content lambda. It first derives change flags for that lambda, then either
 * skips the whole group or invokes the content with a masked copy of those flags.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapperLambda extends LambdaBase implements Function3<Function2<? super Composer, ? super Integer, ? extends Unit>, Composer, Integer, Unit> {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Function2 contentFactory = (Function2) p1;
        Composer composer = (Composer) p2;
        int getChanged = ((Number) p3).intValue();
        // Records whether the content lambda changed since the last composition
        if ((getChanged & 6) == 0) {
            // The composer is asked only when neither bit 4 nor bit 2 is already set; 4 marks a
            // different lambda instance, 2 the same one.
            getChanged |= composer.changedInstance(contentFactory) ? 4 : 2;
        }
        // After masking with 0x13 the value must equal exactly 18 to skip, for example 0x12 from
        // an unchanged lambda. Masking with 0xe forwards only bits 2, 4 and 8 to the content.
        if ((getChanged & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            contentFactory.invoke(composer, getChanged & 0xe);
        }
        return Unit.INSTANCE;
    }

    public ComposableWrapperLambda() {
        super(3);
    }
}
