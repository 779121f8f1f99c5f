/*
 * Holds a default value constant of zero for other code to reference.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class HourConstants {

    public static final int DEFAULT_VALUE = 0;

    static {
        TimeUnit.HOURS.toMillis(1L);
    }

}
