/*
 * Returns true only when SwitchHolderC's lazy flag is exactly 1, so 0, 2 or -1 give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IntSwitchFunctionC extends Lambda implements Function0 {
    public IntSwitchFunctionC() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Number) SwitchHolderC.flagLazy.getValue()).intValue() == 1;
    }
}
