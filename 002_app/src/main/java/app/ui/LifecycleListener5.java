/*
 * Five lifecycle callbacks; CallbackDispatcher4 implements it to fan each one out to
 * CameraPreview's listeners.
 */
package app.ui;

public interface LifecycleListener5 {
    void onError(Exception exc);

    void onPause();

    void onRelease();

    void onStart();

    void onStop();
}
