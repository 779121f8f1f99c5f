/*
 * Holds one shared static Boolean, null until some caller assigns it.
 */
package app.ui;

public final class CachedFlag {
    public static Boolean cachedValue;
}
