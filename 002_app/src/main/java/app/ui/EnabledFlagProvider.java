/*
 * Each call reports, boxed as a Boolean, whether the integer value held by FeatureFlags3.flagBits
 * is nonzero.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EnabledFlagProvider extends _02pH implements Function0 {
    @Override
    public final Object invoke() {
        return ((Number) FeatureFlags3.flagBits.getValue()).intValue() != 0;
    }

    public EnabledFlagProvider() {
        super(0);
    }
}
