/*
 * Returns true only when CrossFadeFlagHolder's lazy flag is exactly 1, so 0, 2 or -1 give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SwitchEnabledFunction extends Lambda implements Function0 {
    public SwitchEnabledFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Number) CrossFadeFlagHolder.flagLazy.getValue()).intValue() == 1;
    }
}
