package app.ui;

/**
 * Holds the lazily read EventBus unregister report switch.
 */
public final class EventBusReportHolder {

    /**
     * The provider reads the "lifecycle_unregister_eventbus_report" key from settings.
     */
    public static final LazyValue reportSwitch =
            LazyFactory.create(new EventBusReportSwitchProvider());
}
