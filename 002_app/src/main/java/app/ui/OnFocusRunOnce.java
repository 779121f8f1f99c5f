/*
 * Runs an action once, the first time the window gains focus, and unregisters itself from the
 * ViewTreeObserver.
 */
package app.ui;

import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnFocusRunOnce implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final AtomicBoolean focusHandled;

    public final ViewTreeObserver observer;

    public final Runnable action;

    public OnFocusRunOnce(AtomicBoolean focusHandled, ViewTreeObserver observer, Runnable action) {
        this.focusHandled = focusHandled;
        this.observer = observer;
        this.action = action;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) return;
        // The flag is claimed before the action runs, so only one run happens even across repeated
        // callbacks or other listeners sharing this AtomicBoolean, and a throwing action is not
        // retried.
        if (!focusHandled.compareAndSet(false, true)) return;
        // Calling remove on an observer that is no longer alive throws IllegalStateException,
        // hence this check.
        if (observer.isAlive()) {
            observer.removeOnWindowFocusChangeListener(this);
        }
        action.run();
    }
}
