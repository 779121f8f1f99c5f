/*
 * Exposes a dynamic frame rate flag held in a LazyFactory value and unboxes it for callers.
 */
package app.ui;

public final class OppoDynamicFrameRate {
    public static final LazyValue enabledLazy = LazyFactory.lazy(new OppoFrameRateSupplier());

    public static boolean isEnabled() {
        return ((Boolean)enabledLazy.getValue()).booleanValue();
    }
}
