/*
 * Plain mutable session state; the no-argument constructor leaves active false and the other three
 * fields null.
 */
package app.ui;

public class BaseSession {
    public boolean active;
    public MixType mixType;
    public CameraConfig cameraConfig;
    public MixHook mixHook;

    public BaseSession() {
    }
}
