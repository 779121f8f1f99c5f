/*
 * Singleton holder for two process-wide static flags, trackingEnabled and trackingReported, which
 * both start false.
 */
package app.ui;

public final class GeofenceTracker {
    public static boolean trackingEnabled;
    public static boolean trackingReported;
    public static final GeofenceTracker INSTANCE = new GeofenceTracker();
}
