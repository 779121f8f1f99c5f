/*
 * Multiplies elapsedRealtime milliseconds by one million, so the nanosecond values advance in
 * whole milliseconds.
 */
package app.ui;

import android.os.SystemClock;

public final class ElapsedNanosClock extends ElapsedClock {
    @Override
    public final long nowNanos() {
        return SystemClock.elapsedRealtime() * 1000000L;
    }
}
