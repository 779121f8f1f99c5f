/*
 * Supplies a boolean draft allow-list setting as a no-argument function.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DraftAllowListFlagProvider extends Lambda implements Function0 {
    public DraftAllowListFlagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Passes id 31744, the key and the booleans true and false to SettingsManager, then
        // returns the boxed result.
        return SettingsManager.getInstance().getBooleanValue(31744, "studio_draft_allow_list_gen_mem_opt_phase_two", true, false);
    }
}
