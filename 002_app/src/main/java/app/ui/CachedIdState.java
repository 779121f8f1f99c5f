/*
 * Holds a cached key, id and timestamp as mutable static fields.
 */
package app.ui;

public final class CachedIdState {
    public static String cachedKey = "";
    public static String cachedId;
    public static long cachedTime = -1L;
}
