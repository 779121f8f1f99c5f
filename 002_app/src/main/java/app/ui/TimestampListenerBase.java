/*
 * Base exposure listener with an atomic timestamp and final no-op key callbacks, so subclasses
 * react only to events.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicLong;

public abstract class TimestampListenerBase implements ExposureListener {

    /**
     * Starts at -1, the same value resetTimestamp writes back.
     */
    public final AtomicLong lastTimestamp = new AtomicLong(-1L);

    public final void resetTimestamp() {
        lastTimestamp.set(-1L);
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
