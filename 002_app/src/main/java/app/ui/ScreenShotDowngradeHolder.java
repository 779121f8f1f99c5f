/*
 * Holds the screenshot downgrade config as a lazy value built by its supplier.
 */
package app.ui;

public final class ScreenShotDowngradeHolder {
    public static final LazyValue config = LazyFactory.create(new ScreenShotDowngradeSupplier());
}
