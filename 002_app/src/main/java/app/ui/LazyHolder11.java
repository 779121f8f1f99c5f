/*
 * Holds one static LazyValue, and LynxContainerSettingSupplier supplies its contents.
 */
package app.ui;

public final class LazyHolder11 {
    public static final LazyValue instance = LazyFactory.createLazy(new LynxContainerSettingSupplier());
}
