/*
 * Holds a default count constant of zero for other code to reference.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class DefaultCountConstants {

    public static final int DEFAULT_COUNT = 0;

    static {
        TimeUnit.DAYS.toMillis(1L);
    }

}
