/*
 * Watches a boolean value and, only when it is false while the host's carousel is enabled, clears
 * the host's selection by applying null. True values, and false values while the carousel is
 * disabled, change nothing.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class BooleanFalseObserver<T> implements Observer {
    public final StageCarouselInputBindings host;

    public final void onChanged(Object active) {
        if (!(Boolean) active) {
            StageCarouselInputBindings bindings = host;
            if (bindings.carouselEnabled) {
                bindings.applySelection(null);
            }
        }
    }

    public BooleanFalseObserver(StageCarouselInputBindings host) {
        this.host = host;
    }
}
