/*
 * Mutable holder for one cache listener reference, which starts as null.
 */
package app.ui;

public final class FeedStateHolder {

    public ShellCacheListener cacheListener;
}
