/*
 * IOException with a fixed message reporting a request dropped by throttle control.
 */
package app.ui;

import java.io.IOException;

public final class ThrottleDroppedException extends IOException {
    public ThrottleDroppedException() {
        super("Dropped by TTNet Throttle Control");
    }
}
