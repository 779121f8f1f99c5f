/*
 * Supplies, as a boxed Boolean, the lifecycle_unregister_eventbus_report setting value behind the
 * lazy EventBusReportHolder.reportSwitch.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Reads the EventBus unregister report switch from settings.
 */
public final class EventBusReportSwitchProvider extends LambdaBase implements Function0 {

    public EventBusReportSwitchProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getInstance().getBoolean(31744, "lifecycle_unregister_eventbus_report", true, false);
    }
}
