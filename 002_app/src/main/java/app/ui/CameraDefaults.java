/*
 * Offers one shared instance, DEFAULT, created once when the class loads.
 */
package app.ui;

public final class CameraDefaults {
    public static final CameraDefaults DEFAULT = new CameraDefaults();
}
