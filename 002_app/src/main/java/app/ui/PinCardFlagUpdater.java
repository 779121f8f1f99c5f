/*
 * One-argument Kotlin function that sets or clears a single bit in the behavior's flags from a
 * Boolean argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PinCardFlagUpdater extends LambdaBase implements Function1 {
    public final PcsPinCardBehavior behavior;
    public final int flagBit;

    public PinCardFlagUpdater(PcsPinCardBehavior pcsPinCardBehavior, int i) {
        super(1);
        this.behavior = pcsPinCardBehavior;
        this.flagBit = i;
    }

    @Override
    public final Object invoke(Object o) {
        boolean booleanValue = ((Boolean) o).booleanValue();
        // The mask is 1L << flagBit; for example, flagBit 3 gives 8. Java uses only the low six
        // bits of the shift count, so flagBit must be 0–63 to select the intended bit.
        this.behavior.setFlag(1L << flagBit, booleanValue);
        return Unit.INSTANCE;
    }
}
