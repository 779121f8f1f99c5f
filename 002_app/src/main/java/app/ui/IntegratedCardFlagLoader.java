/*
 * Reads the integrated-card integer setting for the lazy flag, with 0 as the default.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IntegratedCardFlagLoader extends LambdaBase implements Function0 {
    public IntegratedCardFlagLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int value;
        try {
            value = SettingsManager2.instance().getInt(31744, 0, "search_pov_support_integrated_card", true);
        } catch (Throwable unused) {
            // Any failure yields 1, which IntegratedCardFlag treats as disabled, so errors turn
            // the feature off.
            value = 1;
        }
        return Integer.valueOf(value);
    }
}
