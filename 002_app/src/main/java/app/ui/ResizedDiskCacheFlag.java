/*
 * Static holder for a background-loaded setting; cachedValue stays null until
 * ResizedDiskCacheLoader stores it.
 */
package app.ui;

public final class ResizedDiskCacheFlag {
    public static volatile Integer cachedValue;
    public static volatile boolean loadStarted;
    public static final ResizedDiskCacheFlag INSTANCE = new ResizedDiskCacheFlag();
}
