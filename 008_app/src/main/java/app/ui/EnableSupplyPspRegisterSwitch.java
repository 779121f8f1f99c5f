/*
 * Function0 that reads the boolean setting enable_supply_psp_register from the SettingsManager2
 * singleton.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class EnableSupplyPspRegisterSwitch extends _02pH implements Function0<Boolean> {
    public EnableSupplyPspRegisterSwitch() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        // The setting is looked up again on every invoke and is not cached here.
        return SettingsManager2.getInstance().getBooleanValue(31744, "enable_supply_psp_register", true, false);
    }
}
