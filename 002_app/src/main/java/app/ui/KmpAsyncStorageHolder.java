/*
 * Wraps the ShareKmpAsyncStorageFlag setting read in a shared LazyValue.
 */
package app.ui;

public final class KmpAsyncStorageHolder {
    public static final LazyValue lazyFlag = LazyFactory.create(new ShareKmpAsyncStorageFlag());
}
