/*
 * Zero-argument callback that sets the shared static gamepadCounter on PartnershipGeckoManager to
 * 0 and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetGamepadCounter extends LambdaBase implements Function0 {
    public ResetGamepadCounter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        PartnershipGeckoManager.gamepadCounter = 0;
        return Unit.INSTANCE;
    }
}
