/*
 * Singleton whose static, mutable field can hold a shared PrefetchTracker.
 */
package app.ui;

public final class PrefetchHolder {
    public static PrefetchTracker tracker;
    public static final PrefetchHolder INSTANCE = new PrefetchHolder();
}
