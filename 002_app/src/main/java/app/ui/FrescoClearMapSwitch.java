/*
 * A function that reads the boolean setting open_clear_fresco_map each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FrescoClearMapSwitch implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        return SettingsManager2.getInstance().getBooleanValue(31744, "open_clear_fresco_map", true, true);
    }
}
