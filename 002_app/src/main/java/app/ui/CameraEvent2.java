/*
 * Camera events: sensor registration, sensor unregistration, and closing on an exception.
 */
package app.ui;

public enum CameraEvent2 {
    REGISTER_SENSOR,
    UNREGISTER_SENSOR,
    EXCEPTION_CLOSE_CAMERA
}
