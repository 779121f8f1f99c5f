/*
 * Returns true only when SwitchHolderD's lazy flag is exactly 1, so 0, 2 or -1 give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IntSwitchFunctionD extends Lambda implements Function0 {
    public IntSwitchFunctionD() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Number) SwitchHolderD.flagLazy.getValue()).intValue() == 1;
    }
}
