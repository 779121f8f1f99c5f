/*
 * Exposes the loading-opt setting as a LazyValue built from LoadingOptSupplier, unboxed to boolean
 * on read.
 */
package app.ui;

public final class LoadingOptHolder {
    public static final LazyValue loadingOptEnabledLazy = LazyFactory.create(new LoadingOptSupplier());

    public static boolean isLoadingOptEnabled() {
        return (Boolean) loadingOptEnabledLazy.getValue();
    }
}
