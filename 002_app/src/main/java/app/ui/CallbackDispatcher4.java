/*
 * Fans each lifecycle callback out to every listener in the owning CameraPreview's
 * lifecycleListeners, in iteration order. The list is read afresh on each call.
 */
package app.ui;

public final class CallbackDispatcher4 implements LifecycleListener5 {
    public final CameraPreview owner;

    public CallbackDispatcher4(CameraPreview cameraPreview) {
        this.owner = cameraPreview;
    }

    @Override
    public final void onError(Exception e) {
        // An exception thrown by one listener ends the loop, so listeners after it miss that
        // callback; the same holds in every method below.
        for (LifecycleListener5 listener : this.owner.lifecycleListeners) {
            listener.onError(e);
        }
    }

    @Override
    public final void onPause() {
        for (LifecycleListener5 listener : this.owner.lifecycleListeners) {
            listener.onPause();
        }
    }

    @Override
    public final void onRelease() {
        for (LifecycleListener5 listener : this.owner.lifecycleListeners) {
            listener.onRelease();
        }
    }

    @Override
    public final void onStart() {
        for (LifecycleListener5 listener : this.owner.lifecycleListeners) {
            listener.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (LifecycleListener5 listener : this.owner.lifecycleListeners) {
            listener.onStop();
        }
    }
}
