/*
 * Static fields shared process-wide; the cached Long starts at -2, not null.
 */
package app.ui;

public final class EndPageCache {
    public static boolean cachedLoaded = false;
    public static Long cachedValue = -2L;
    public static Boolean cachedFlag;
}
