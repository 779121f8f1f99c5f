/*
 * Reads the boolean setting "applink_activity_saf_exp" each time it is invoked; ApplinkSafFlag
 * keeps the first result lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SafExperimentProvider extends Lambda implements Function0<Boolean> {

    public SafExperimentProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getInstance().getBooleanValue(31744, "applink_activity_saf_exp", true, false);
    }
}
