package app.ui;

/** The unified location permission: in-app precise mode, overall, system app permission and location service. */
public final class PermissionState8 {
    public final int inAppPreciseMode;
    public final int overallPermissionStatus;
    public final int systemAppPermissionStatus;
    public final int systemLocationServiceStatus;

    public PermissionState8(int inAppPreciseMode, int overallPermissionStatus, int systemAppPermissionStatus,
            int systemLocationServiceStatus) {
        this.inAppPreciseMode = inAppPreciseMode;
        this.overallPermissionStatus = overallPermissionStatus;
        this.systemAppPermissionStatus = systemAppPermissionStatus;
        this.systemLocationServiceStatus = systemLocationServiceStatus;
    }
}
