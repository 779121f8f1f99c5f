/*
 * Enumerates four keys for instant readings; it holds no data or behavior.
 */
package app.ui;

public enum InstantParam {

    INSTANT_CAMERA_FPS,
    INSTANT_ISO,
    INSTANT_EXPOSURE_TIME_MS,
    INSTANT_AMBIENT_LIGHT_LUX;

    private InstantParam() {
    }
}
