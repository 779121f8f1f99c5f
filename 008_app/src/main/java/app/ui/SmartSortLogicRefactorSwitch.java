/*
 * Function0 that reads the boolean setting client_smart_sort_logic_refactor from the
 * SettingsManager2 singleton.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class SmartSortLogicRefactorSwitch extends _02pH implements Function0<Boolean> {
    public SmartSortLogicRefactorSwitch() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        // The setting is read on every invoke rather than stored.
        return SettingsManager2.getInstance().getBooleanValue(31744, "client_smart_sort_logic_refactor", true, false);
    }
}
