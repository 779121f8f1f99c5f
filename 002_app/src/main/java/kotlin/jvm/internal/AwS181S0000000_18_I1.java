/*
 * Holds two stateless callbacks that return a modified copy of the state passed in. Variant 0
 * copies an ExtraData2 with a SuccessResult wrapping a new GameEntryFactory, and variant 1 copies
 * an AnchorSharedBgState. Any other variant returns null.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.SuccessResult;
import app.ui.ExtraData2;
import app.ui.AnchorSharedBgState;
import app.ui.GameEntryFactory;

import kotlin.jvm.functions.Function1;

public class AwS181S0000000_18_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke runs.
    public final int variant;

    public AwS181S0000000_18_I1(int variant) {
        super(1);
        this.variant = variant;
    }

    /**
     * value and cacheEnabled are not stored; only flag selects the variant.
     */
    public AwS181S0000000_18_I1(int value, boolean cacheEnabled, int flag) {
        super(1);
        this.variant = flag;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0:
                ExtraData2 extraData = (ExtraData2) arg;
                // Each call creates a new GameEntryFactory, so factory instances are never shared
                // between copies.
                return ExtraData2.copy$default(extraData, 0L, null, null, new SuccessResult<>(new GameEntryFactory()), null, null, null, 119);
            case 1:
                AnchorSharedBgState bgState = (AnchorSharedBgState) arg;
                return AnchorSharedBgState.copy$default(bgState, false, false, null, null, null, false, 0, 195);
        }
        return null;
    }
}
