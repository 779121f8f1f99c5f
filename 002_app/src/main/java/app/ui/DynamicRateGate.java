package app.ui;

/**
 * Whether DynamicRateSwitch caches the dynamic rate setting.
 */
public final class DynamicRateGate {
    /**
     * While true, DynamicRateSwitch keeps its last read until needsRefresh is set.
     */
    public static boolean active;
}
