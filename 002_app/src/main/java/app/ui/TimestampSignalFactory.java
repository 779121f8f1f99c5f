/*
 * Reads the enable_consumption_timestamp_signal setting, defaulting to true, and returns the
 * result boxed as a Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TimestampSignalFactory extends LambdaBase implements Function0 {
    public TimestampSignalFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 settings = SettingsManager2.getInstance();
        return settings.getBooleanValue(31744, 0, "enable_consumption_timestamp_signal", true);
    }
}
