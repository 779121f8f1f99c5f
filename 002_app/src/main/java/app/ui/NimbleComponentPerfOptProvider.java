/*
 * Supplies the integer setting for NimbleComponentPerfOpt boxed as an Integer; any Throwable
 * during the read yields 0, which the caller treats as disabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NimbleComponentPerfOptProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            return SettingsManager2.getInstance().getIntValue(31744, 0, "search_nimble_component_perf_opt", true);
        } catch (Throwable unused) {
            return 0;
        }
    }

    public NimbleComponentPerfOptProvider() {
        super(0);
    }
}
