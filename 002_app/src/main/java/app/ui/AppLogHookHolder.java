/*
 * Keeps one shared lazy value that fetches the IInitAppLogHook service the first time it is read.
 */
package app.ui;

public final class AppLogHookHolder {
    public static final LazyValue lazyHook = LazyFactory.lazy(new InitAppLogHookSupplier());
}
