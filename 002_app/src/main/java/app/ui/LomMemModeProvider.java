/*
 * Reads the integer setting explore_preload_lom_mem_mode on each invoke, and ExploreLomMemGate
 * compares it with 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LomMemModeProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Integer.valueOf(SettingsManager2.getSettings().getInt(31744, 0, "explore_preload_lom_mem_mode", true));
    }

    public LomMemModeProvider() {
        super(0);
    }
}
