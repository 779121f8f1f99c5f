/*
 * One-argument Kotlin function that ignores its argument and removes the behavior's pin card,
 * passing nulls, only while the behavior reports card type 0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PinCardSwitchObserver extends LambdaBase implements Function1 {
    public final PcsPinCardBehavior behavior;

    public PinCardSwitchObserver(PcsPinCardBehavior pcsPinCardBehavior) {
        super(1);
        this.behavior = pcsPinCardBehavior;
    }

    @Override
    public final Object invoke(Object o) {
        // The card type is read on every call, so the check follows the behavior's current state.
        int cardType = this.behavior.getCardType();
        if (cardType == 0) {
            this.behavior.removePinCard(null, null);
        }
        return Unit.INSTANCE;
    }
}
