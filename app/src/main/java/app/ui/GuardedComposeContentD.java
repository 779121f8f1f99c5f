/*
 * Composable content that emits nothing; it only lets the composer skip this group when permitted.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GuardedComposeContentD extends LambdaBase implements Function2<UiComposer, Integer, Unit> {
    @Override
    public final Unit invoke(UiComposer composer, Integer changed) {
        UiComposer composer2 = (UiComposer) composer;
        // With mask 11 (bits 0, 1 and 3), changed 2 or 6 yields 2 and may skip, while changed 1
        // yields 1 and does not.
        if ((((Number) changed).intValue() & 11) == 2 && composer2.isSkipping()) {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public GuardedComposeContentD() {
        super(2);
    }
}
