/*
 * Base exposure listener with an atomic counter that starts at 1; the three key callbacks are
 * final no-ops, so subclasses react only to events.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class CounterListenerBase implements ExposureListener {

    public final AtomicInteger count = new AtomicInteger(1);

    /**
     * Boxes the current atomic value, so callers get a snapshot.
     */
    public final Integer getCount() {
        return Integer.valueOf(count.get());
    }

    @Override
    public final void onKeyAdded(String key, String value) {
    }

    @Override
    public final void onKeyRemoved(String key, String value) {
    }

    @Override
    public final void onKeyChanged(String key, String value) {
    }
}
