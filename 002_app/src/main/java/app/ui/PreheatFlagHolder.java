/*
 * Holds the preheat experiment flag as a lazy static, read by PreheatCacheImpl's put methods.
 */
package app.ui;

public final class PreheatFlagHolder {
    public static final LazyValue preheatFlag = LazyFactory.create(new PreheatFlagProvider());
}
