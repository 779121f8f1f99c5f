/*
 * Re-runs the owner's threshold check on every change and ignores the emitted value itself.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class RefreshObserver2<T> implements Observer {
    public final ThresholdChecker owner;

    public final void onChanged(Object item) {
        owner.checkThreshold();
    }

    public RefreshObserver2(ThresholdChecker owner) {
        this.owner = owner;
    }
}
