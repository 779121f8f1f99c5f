/*
 * Holds a 60 second timeout expressed as 60000 milliseconds.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class TimeoutConstants {

    public static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(60L);

}
