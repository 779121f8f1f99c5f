package app.ui;

/** Monitoring switch: when true, received broadcasts are not recorded. */
public final class ActivityProvider {
    public static volatile boolean monitorDisabled;
}
