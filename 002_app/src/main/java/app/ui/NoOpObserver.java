/*
 * Supplies one shared observer that ignores every value it receives.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class NoOpObserver<T> implements Observer {
    public static final NoOpObserver INSTANCE = new NoOpObserver<>();

    @Override
    public final void onChanged(Object obj) {
    }
}
